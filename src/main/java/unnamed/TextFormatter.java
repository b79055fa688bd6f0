/*
 * Formats text for display. highlightKeywords colours a distance and a minute count inside a
 * message. formatMarkup turns $-separated JSON fragments into HTML by passing each fragment's
 * color and content to CryptoUtil.fontTag. toHtmlList applies formatMarkup to each line and joins
 * the lines with <br>.
 */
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
    public static SpannableStringBuilder highlightKeywords(Context context, String text, int minutes, float km) {
        String minutesText;
        String kmText;
        SpannableStringBuilder builder;
        // A null or empty message yields an empty builder. A missing context or resources returns
        // the text without spans.
        if ((text != null) && (text.length() != 0)) {
            minutesText = String.valueOf(minutes);
            kmText = String.valueOf(km);
            builder = new SpannableStringBuilder(text);
            text = builder.toString();
            if ((!TextUtils.isEmpty(builder)) && (context != null) && (context.getResources() != null)) {
                // km is matched as String.valueOf(float), so 2.0f must appear as 2.0 in the text.
                // The first occurrence is coloured: in "5 min, 2.0 km" the span covers indexes 7
                // to 9.
                if (text.contains(kmText)) {
                    ForegroundColorSpan kmSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_abnormal));
                    int kmStart = text.indexOf(kmText);
                    builder.setSpan(kmSpan, kmStart, kmStart + kmText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The minutes use the last occurrence instead: in "5 min, 2.0 km" with 5 minutes,
                // the span covers index 0, the only 5.
                if (text.contains(minutesText)) {
                    ForegroundColorSpan minutesSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_abnormal));
                    int minutesStart = text.lastIndexOf(minutesText);
                    builder.setSpan(minutesSpan, minutesStart, minutesStart + minutesText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            builder = new SpannableStringBuilder();
        }
        return builder;
    }

    public static StringBuffer toHtmlList(List<String> lines) {
        StringBuffer buffer = new StringBuffer();
        // Every backslash is removed from a line before formatting, and each line ends with <br>;
        // for example a\b becomes ab<br>. An empty list gives an empty buffer.
        int i = lines.size();
        for (int j = 0; j < i; j++)
            buffer.append(formatMarkup(lines.get(j).toString().replaceAll("\\\\", "")) + "<br>");
        return buffer;
    }

    public static String formatMarkup(String text) {
        String result = text;
        try {
            // Text without a $ is returned untouched, including its newlines.
            if ((text != null) && (!text.equals("")) && (text.contains("$"))) {
                // Splitting drops the $ signs and any trailing empty segments. A segment
                // containing { is treated as holding a JSON object; one without is copied as it
                // is.
                String[] parts = text.split("\\$");
                StringBuffer buffer = new StringBuffer();
                int i = parts.length;
                for (int j = 0; j < i; j++) {
                    String part = parts[j];
                    if ((!part.equals("")) && (part.contains("{"))) {
                        int braceOpen = part.indexOf("{");
                        int braceClose = part.indexOf("}");
                        // The object runs from the first { to the first } in the segment. Only
                        // this object and the text after its closing brace are kept from the
                        // segment. For example, Fare ${"color":"red","content":"12"} yuan becomes
                        // Fare, then the fontTag output, then yuan.
                        JSONObject coloredPart = new JSONObject(part.substring(braceOpen, braceClose + 1));
                        buffer.append(CryptoUtil.fontTag(coloredPart.optString("color"), coloredPart.optString("content")) + part.substring(braceClose + 1, part.length()));
                    } else {
                        buffer.append(part);
                    }
                }
                // Each newline character becomes <br /> once the segments are joined.
                result = buffer.toString().replaceAll("\\n", "<br />");
            }
        } catch (Exception e) {
            // Any parse or index error prints the stack trace and returns the input unchanged, so
            // one bad fragment leaves the whole text raw.
            e.printStackTrace();
            result = text;
        }
        return result;
    }
}
