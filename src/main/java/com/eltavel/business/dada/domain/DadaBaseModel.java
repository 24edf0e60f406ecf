/*
 * Base for Dada request models; toJson serialises the runtime instance through JSONUtil.
 */
package com.eltavel.business.dada.domain;

import com.eltavel.business.dada.utils.JSONUtil;

/**
 * desc: dadaBaseModel
 **/
public class DadaBaseModel {

    public String toJson() {
        return JSONUtil.toJson(this);
    }
}
