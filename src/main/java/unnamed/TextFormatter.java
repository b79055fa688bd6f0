package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ixratia.ucar.pilot.R;

import java.util.List;

import org.json.JSONObject;

public final class TextFormatter {
    public static SpannableStringBuilder highlightKeywords(Context paramContext, String paramString, int paramInt, float paramFloat) {
        String str1;
        String str2;
        SpannableStringBuilder localSpannableStringBuilder;
        if ((paramString != null) && (paramString.length() != 0)) {
            str1 = String.valueOf(paramInt);
            str2 = String.valueOf(paramFloat);
            localSpannableStringBuilder = new SpannableStringBuilder(paramString);
            paramString = localSpannableStringBuilder.toString();
            if ((!TextUtils.isEmpty(localSpannableStringBuilder)) && (paramContext != null) && (paramContext.getResources() != null)) {
                if (paramString.contains(str2)) {
                    ForegroundColorSpan localForegroundColorSpan2 = new ForegroundColorSpan(paramContext.getResources().getColor(R.color.yellow_abnormal));
                    int j = paramString.indexOf(str2);
                    localSpannableStringBuilder.setSpan(localForegroundColorSpan2, j, j + str2.length(), 33);
                }
                if (paramString.contains(str1)) {
                    ForegroundColorSpan localForegroundColorSpan1 = new ForegroundColorSpan(paramContext.getResources().getColor(R.color.yellow_abnormal));
                    int i = paramString.lastIndexOf(str1);
                    localSpannableStringBuilder.setSpan(localForegroundColorSpan1, i, i + str1.length(), 33);
                }
            }
        } else {
            localSpannableStringBuilder = new SpannableStringBuilder();
        }
        return localSpannableStringBuilder;
    }

    public static StringBuffer toHtmlList(List<String> paramList) {
        StringBuffer localStringBuffer = new StringBuffer();
        int i = paramList.size();
        for (int j = 0; j < i; j++)
            localStringBuffer.append(formatMarkup(paramList.get(j).toString().replaceAll("\\\\", "")) + "<br>");
        return localStringBuffer;
    }

    public static String formatMarkup(String paramString) {
        String str = paramString;
        try {
            if ((paramString != null) && (!paramString.equals("")) && (paramString.contains("$"))) {
                String[] arrayOfString = paramString.split("\\$");
                StringBuffer localStringBuffer = new StringBuffer();
                int i = arrayOfString.length;
                for (int j = 0; j < i; j++) {
                    String str2 = arrayOfString[j];
                    if ((!str2.equals("")) && (str2.contains("{"))) {
                        int k = str2.indexOf("{");
                        int m = str2.indexOf("}");
                        JSONObject localJSONObject = new JSONObject(str2.substring(k, m + 1));
                        localStringBuffer.append(CryptoUtil.encrypt(localJSONObject.optString("color"), localJSONObject.optString("content")) + str2.substring(m + 1, str2.length()));
                    } else {
                        localStringBuffer.append(str2);
                    }
                }
                str = localStringBuffer.toString().replaceAll("\\n", "<br />");
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            str = paramString;
        }
        return str;
    }
}
