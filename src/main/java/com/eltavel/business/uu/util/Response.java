package com.eltavel.business.uu.util;

public class  Response{
    /**
     * 输出Json串
     * @param result 要输出的内容
     */
    public static void Write(String result){
        // Output goes only to standard output, followed by a line separator.
        System.out.println(result);
    }
}
