/*
 * Stateless string helpers for hex-encoding text, matching substrings without regard to case, and
 * cleaning or splitting delimited text. parseascii builds on the recursive tohex and tohexutil
 * pair.
 */
package com.prividor.carcheck.utils;

import java.util.ArrayList;

public class StringUtil {
    public static String parseascii(String temp){
        StringBuilder sb=new StringBuilder();
        // getBytes uses the platform default charset, so a non-ASCII character can produce several
        // bytes.
        byte [] temps=temp.getBytes();
        for(int i=0;i<temps.length;i++){
            // Masking maps a negative signed byte to 0..255. A value below 16 gets a leading 0 so
            // each byte gives exactly two digits, e.g. 10 becomes "0a".
            int x=temps[i]&0xFF;
            if(x<16) sb.append('0');
            sb.append(tohex(x));
        }
        return sb.toString();
    }

    public static String tohex(int param){
        StringBuilder sb=new StringBuilder();
        // The recursion emits the high digits first. For 255, tohex(15) gives "f", then 255%16 =
        // 15 appends "f", giving "ff".
        if(param/16==0){
            String s=StringUtil.tohexutil(param);
            return s;
        }else {
            String s=tohex(param/16);
            s+=StringUtil.tohexutil(param%16);
            return sb.append(s).toString();
        }
    }

    private static String tohexutil(int param){
        switch (param) {
            case 10:
                return "a";

            case 11:
                return "b";

            case 12:
                return "c";

            case 13:
                return "d";

            case 14:
                return "e";

            case 15:
                return "f";

            // Values 0-9 are returned as their decimal text.
            default:return param+"";

        }

    }

    public static boolean containsIgnoreCase(String a, String p){
        int n=p.length();
        if(n==0)
            return true;

        char pc=Character.toLowerCase(p.charAt(0));
        char pc1=Character.toUpperCase(p.charAt(0));
        // Scans start positions from the last possible one down to 0. A cheap first-character
        // check in either case gates the full case-insensitive regionMatches. If p is longer than
        // a, the loop never runs and the result is false.
        for(int i=a.length()-n;i>=0;i--){
            char ac=a.charAt(i);
            if((ac==pc||ac==pc1)
                    &&a.regionMatches(true, i, p, 0, n))
                return true;
        }
        return false;
    }
    /**
     * 去除字符串中的逗号、空格、换行、回车及"0x"
     * @param fileStr:源字符串
     * @return：处理后的字符串
     */
    public static String getSplitFileStr(String fileStr){
        return fileStr
                .replaceAll(",", "")
                .replaceAll(" ", "")
                .replaceAll("\n", "")
                .replaceAll("\r", "")
                .replaceAll("0x", "");
    }

    public static ArrayList<String> getSplitList(String souce){
        ArrayList<String> allMsg=new ArrayList<String>();
        // Null or whitespace-only input gives an empty list.
        if (souce==null || souce.trim().equals("")) {
            return allMsg;
        }

        String[] newMsgtemp;
        // For example, "a## ##b" splits into "a", " " and "b". The blank middle piece is dropped,
        // and kept pieces are not trimmed.
        if (souce.contains("##")) {
            newMsgtemp = souce.split("##");
        } else {
            newMsgtemp = new String[]{souce};
        }

        for (int i = 0; i < newMsgtemp.length; i++) {
            if (newMsgtemp[i]!=null && !newMsgtemp[i].trim().equals("")) {
                allMsg.add(newMsgtemp[i]);
            }
        }
        return allMsg;
    }
}
