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
        String intText;
        String floatText;
        SpannableStringBuilder localSpannableStringBuilder;
        if ((paramString != null) && (paramString.length() != 0)) {
            intText = String.valueOf(paramInt);
            floatText = String.valueOf(paramFloat);
            localSpannableStringBuilder = new SpannableStringBuilder(paramString);
            paramString = localSpannableStringBuilder.toString();
            if ((!TextUtils.isEmpty(localSpannableStringBuilder)) && (paramContext != null) && (paramContext.getResources() != null)) {
                if (paramString.contains(floatText)) {
                    ForegroundColorSpan floatSpan = new ForegroundColorSpan(paramContext.getResources().getColor(R.color.yellow_abnormal));
                    int j = paramString.indexOf(floatText);
                    localSpannableStringBuilder.setSpan(floatSpan, j, j + floatText.length(), 33);
                }
                if (paramString.contains(intText)) {
                    ForegroundColorSpan intSpan = new ForegroundColorSpan(paramContext.getResources().getColor(R.color.yellow_abnormal));
                    int i = paramString.lastIndexOf(intText);
                    localSpannableStringBuilder.setSpan(intSpan, i, i + intText.length(), 33);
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
                    String part = arrayOfString[j];
                    if ((!part.equals("")) && (part.contains("{"))) {
                        int k = part.indexOf("{");
                        int m = part.indexOf("}");
                        JSONObject localJSONObject = new JSONObject(part.substring(k, m + 1));
                        localStringBuffer.append(CryptoUtil.encrypt(localJSONObject.optString("color"), localJSONObject.optString("content")) + part.substring(m + 1, part.length()));
                    } else {
                        localStringBuffer.append(part);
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
