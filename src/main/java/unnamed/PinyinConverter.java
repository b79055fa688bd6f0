package unnamed;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin readings of Chinese characters, through pinyin4j. pinyin4j reads its table from its own
 * jar, so the context is not needed.
 */
public final class PinyinConverter {
    private PinyinConverter() {
    }

    /**
     * Every reading of c, in format. Null when c is not a Chinese character with a reading.
     */
    public static String[] convert(Context context, char c, PinyinFormat format) {
        try {
            return PinyinHelper.toHanyuPinyinStringArray(c, format.toOutputFormat());
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
