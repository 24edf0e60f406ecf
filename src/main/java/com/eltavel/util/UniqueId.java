/*
 * Hands out ids from one shared IdWorker built with fixed arguments.
 */
package com.eltavel.util;

import com.ebaiyihui.framework.utils.IdWorker;

/**
 * @Title: 产生唯一id
 */
public class UniqueId {


    private static IdWorker idWorker = new IdWorker(1L, 1L);

    public static Long getId(){

        return  idWorker.nextId();
    }

}
