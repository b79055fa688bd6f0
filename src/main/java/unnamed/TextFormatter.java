package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ixratia.ucar.pilot.R;

import java.util.List;

import org.json.JSONObject;

public final class TextFormatter {
    public static SpannableStringBuilder highlightKeywords(Context paramContext, String paramString, int paramInt, float paramFloat) {
        String minutesText;
        String kmText;
        SpannableStringBuilder builder;
        if ((paramString != null) && (paramString.length() != 0)) {
            minutesText = String.valueOf(paramInt);
            kmText = String.valueOf(paramFloat);
            builder = new SpannableStringBuilder(paramString);
            paramString = builder.toString();
            if ((!TextUtils.isEmpty(builder)) && (paramContext != null) && (paramContext.getResources() != null)) {
                if (paramString.contains(kmText)) {
                    ForegroundColorSpan kmSpan = new ForegroundColorSpan(paramContext.getResources().getColor(R.color.yellow_abnormal));
                    int kmStart = paramString.indexOf(kmText);
                    builder.setSpan(kmSpan, kmStart, kmStart + kmText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (paramString.contains(minutesText)) {
                    ForegroundColorSpan minutesSpan = new ForegroundColorSpan(paramContext.getResources().getColor(R.color.yellow_abnormal));
                    int minutesStart = paramString.lastIndexOf(minutesText);
                    builder.setSpan(minutesSpan, minutesStart, minutesStart + minutesText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            builder = new SpannableStringBuilder();
        }
        return builder;
    }

    public static StringBuffer toHtmlList(List<String> paramList) {
        StringBuffer buffer = new StringBuffer();
        int i = paramList.size();
        for (int j = 0; j < i; j++)
            buffer.append(formatMarkup(paramList.get(j).toString().replaceAll("\\\\", "")) + "<br>");
        return buffer;
    }

    public static String formatMarkup(String paramString) {
        String result = paramString;
        try {
            if ((paramString != null) && (!paramString.equals("")) && (paramString.contains("$"))) {
                String[] parts = paramString.split("\\$");
                StringBuffer buffer = new StringBuffer();
                int i = parts.length;
                for (int j = 0; j < i; j++) {
                    String part = parts[j];
                    if ((!part.equals("")) && (part.contains("{"))) {
                        int braceOpen = part.indexOf("{");
                        int braceClose = part.indexOf("}");
                        JSONObject coloredPart = new JSONObject(part.substring(braceOpen, braceClose + 1));
                        buffer.append(CryptoUtil.fontTag(coloredPart.optString("color"), coloredPart.optString("content")) + part.substring(braceClose + 1, part.length()));
                    } else {
                        buffer.append(part);
                    }
                }
                result = buffer.toString().replaceAll("\\n", "<br />");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = paramString;
        }
        return result;
    }
}
