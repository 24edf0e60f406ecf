/*
 * Spring calls setApplicationContext when it creates this bean and stores the context in a static
 * field. getBean reads that field, so code outside the container can look up beans.
 */
package com.eltavel.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 静态获取 Spring 容器中的 bean
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    public static <T> T getBean(Class<T> clazz) {
        // Throws NullPointerException before the context is set; Spring throws when no bean, or
        // more than one bean, matches.
        return applicationContext.getBean(clazz);
    }
}
