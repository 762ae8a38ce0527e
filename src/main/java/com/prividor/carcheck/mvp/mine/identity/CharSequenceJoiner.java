/*
 * Concatenates every element of an iterable, putting the delimiter only between neighbours, so an
 * empty iterable yields an empty string.
 */
package com.prividor.carcheck.mvp.mine.identity;

import java.util.Iterator;

public class CharSequenceJoiner {
    public static String join(CharSequence delimiter, Iterable elements) {
        StringBuilder builder = new StringBuilder();
        for (Iterator iterator = elements.iterator(); iterator.hasNext(); ) {
            // Every element is cast to CharSequence, so an element of any other type fails here.
            builder.append((CharSequence) (iterator.next()));
            if (iterator.hasNext()) {
                builder.append(delimiter);
            }
        }
        return builder.toString();
    }
}
