package com.eltavel.business.emsx.util;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: XML 与对象互转（JAXB）
 */
@Slf4j
public class XmlUtils {

    /**
     * 对象转 XML 字符串
     *
     * @param obj   对象
     * @param clazz 对象的类（带 @XmlRootElement）
     * @return XML 字符串，失败时为 null
     */
    public static String objectToXml(Object obj, Class<?> clazz) {
        try {
            Marshaller marshaller = JAXBContext.newInstance(clazz).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_ENCODING, StandardCharsets.UTF_8.name());
            StringWriter writer = new StringWriter();
            marshaller.marshal(obj, writer);
            return writer.toString();
        } catch (JAXBException e) {
            log.error("对象转xml失败 e={}", e.getMessage());
            return null;
        }
    }

    /**
     * XML 字符串转对象
     *
     * @param xml   XML 字符串
     * @param clazz 目标类（带 @XmlRootElement）
     * @return 对象，失败时为 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T xmlToObject(String xml, Class<T> clazz) {
        try {
            return (T) JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StringReader(xml));
        } catch (Exception e) {
            log.error("xml转对象失败 xml={} e={}", xml, e.getMessage());
            return null;
        }
    }
}
