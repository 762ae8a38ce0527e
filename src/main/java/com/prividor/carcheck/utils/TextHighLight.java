/*
 * Builds a SpannableStringBuilder over the given text in which every case-insensitive occurrence
 * of each keyword is given the foreground color #5C8934, for display in an Android text view.
 */
package com.prividor.carcheck.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighLight {
    /**
     * 正则表达式高亮显示 ，忽略大小写
     * @param content 要处理的文字内容
     * @param positiveStrings 要高亮的关键字数组
     * @return SpannableStringBuilder 显示的部分高亮
     */
    public static SpannableStringBuilder matcherSearchContent(String content,String[] positiveStrings){
        Pattern pattern;  //正则表达式
        Matcher matcher;  //正则表达式匹配对象
        // The copy is edited in place, so the caller's array stays unchanged.
        String[] temp=new String[positiveStrings.length];
        System.arraycopy(positiveStrings, 0, temp, 0,
                positiveStrings.length);
        SpannableStringBuilder resultStyle = new SpannableStringBuilder(content); //定义需要被处理文本的一个对象
        for (int i = 0; i < temp.length; i++) {
            if (temp[i].contains("*")||temp[i].contains("(")||temp[i].contains(")")) {
                char[] chars=temp[i].toCharArray();
                String sb="";
                for (int j = 0; j < chars.length; j++) {
                    if (chars[j]=='*'||chars[j]=='('||chars[j]==')') {
                        sb=sb+"\\"+String.valueOf(chars[j]);
                    }else{
                        sb=sb+String.valueOf(chars[j]);
                    }
                }
                temp[i]=sb;
            }

            // Pattern.quote makes the keyword match literally, so characters such as * or ( match
            // themselves. The (?i) prefix turns off case sensitivity. For example, keyword "abc"
            // in "xABCabc" matches at 1-4 and at 4-7.
            pattern = Pattern.compile("(?i)"+Pattern.quote(positiveStrings[i]));                //忽略大小写进行匹配
            matcher = pattern.matcher(content);                       //执行正则表达式和字符串的匹配
            while(matcher.find()){
                // INCLUSIVE_EXCLUSIVE means text later inserted at the start of the span takes the
                // color, while text inserted at its end does not.
                resultStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#5C8934")), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//利用正则表达式对结果中所需要的文本信息进行处理
            }
        }
        return resultStyle;
    }
}
