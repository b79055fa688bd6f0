package unnamed;

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

/**
 * How PinyinConverter writes a reading.
 */
public enum PinyinFormat {
    /** pinyin4j's default: lower case, tone number after each syllable, ü written "u:". */
    DEFAULT;

    HanyuPinyinOutputFormat toOutputFormat() {
        return new HanyuPinyinOutputFormat();
    }
}
