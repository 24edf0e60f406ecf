/*
 * Servlet filter that wraps every HTTP request in a RequestWrapper before passing it down the
 * chain. Later filters, interceptors and controllers therefore receive the wrapper. A request that
 * is not an HttpServletRequest is passed on unchanged. The init and destroy callbacks do nothing.
 */
package com.eltavel.common.filter;

import com.eltavel.config.RequestWrapper;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;

import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@WebFilter(filterName = "HttpServletRequestFilter", urlPatterns = "/")
@Order(10000)
public class HttpServletRequestFilter implements Filter {

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
        RequestWrapper wrapper = null;
        if (servletRequest instanceof HttpServletRequest) {
            wrapper = new RequestWrapper((HttpServletRequest) servletRequest );
        }
        // wrapper stays null only for non-HTTP requests.
        if (null == wrapper) {
            filterChain.doFilter(servletRequest, servletResponse);
        } else {
            filterChain.doFilter(wrapper, servletResponse);
        }
    }

    @Override
    public void destroy() {
    }

}
