/*
 * Sorts shop cities so that the letter "#" goes after all others, other letters compare
 * case-sensitively, and ties compare pinyin ignoring case; for example, "B", "#", "A" become A, B,
 * #.
 */
package com.prividor.carcheck.utils.spell;

import com.prividor.carcheck.entity.ShopCityInfo;

import java.util.Comparator;

/**
 * 按首字母、再按拼音排序，"#"（非字母开头）排在最后
 */
public class LettersShopCitySorting implements Comparator<ShopCityInfo> {

    @Override
    public int compare(ShopCityInfo o1, ShopCityInfo o2) {
        boolean other1 = "#".equals(o1.getLetter());
        boolean other2 = "#".equals(o2.getLetter());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // getLetter must be non-null here, since only the "#" checks above tolerate null.
        int letter = o1.getLetter().compareTo(o2.getLetter());
        return letter != 0 ? letter : o1.getPinYin().compareToIgnoreCase(o2.getPinYin());
    }
}
