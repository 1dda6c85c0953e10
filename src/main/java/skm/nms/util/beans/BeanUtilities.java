/*
 * Copies values between java.util.Properties and JavaBean-style objects by reflection over public
 * setter and getter methods. Property keys are method names with the "get", "set" or "is" prefix
 * removed, so the key "Name" pairs with setName and getName. Failures from reflection are rethrown
 * as IllegalArgumentException carrying the class and member involved.
 */
package skm.nms.util.beans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public class BeanUtilities {

	private static String GET_METHOD = "get";

	private static String SET_METHOD = "set";

	@SuppressWarnings("unchecked")
	public static <T> T propertiesToBean(Class<T> clasz, Properties props) {
		try {
			// Needs a public no-argument constructor; without one the InstantiationException or
			// IllegalAccessException is rethrown below.
			T ret = clasz.newInstance();
			// getMethods returns only public methods, inherited ones included, so setters declared
			// on superclasses are filled too.
			Method[] methods = clasz.getMethods();
			for (Method method : methods) {
				String methodName = method.getName();
				// Only one-parameter methods can be setters; all others are skipped.
				if (method.getParameterTypes().length != 1) {
					continue;
				}
				if (methodName.startsWith(SET_METHOD)) {
					// Strips the three-letter "set" prefix without changing case: setHostName
					// reads the key "HostName".
					String propName = methodName.substring(3);
					// Hashtable.get is used, so non-String values stored with put are passed
					// through unchanged.
					Object obj = props.get(propName);
					if (null != obj) {
						try {
							// A value whose type does not fit the setter parameter, such as a
							// String for an int setter, raises IllegalArgumentException here.
							method.invoke(ret, new Object[] { obj });
						} catch (IllegalArgumentException e) {
							throw new IllegalArgumentException(
									"BeanUtilities.propertiesToBean error, can't set property. class: "
											+ clasz.getName() + " attribute:"
											+ propName + " value:" + obj, e);
						} catch (InvocationTargetException e) {
							throw new IllegalArgumentException(
									"BeanUtilities.propertiesToBean error, can't set property. class: "
											+ clasz.getName() + " attribute:"
											+ propName + " value:" + obj, e);
						}
					}
				}
			}
			return ret;
		} catch (InstantiationException e) {
			throw new IllegalArgumentException(
					"BeanUtilities.propertiesToBean error, can't create new instance for "
							+ clasz.getName(), e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(
					"BeanUtilities.propertiesToBean error, can't create new instance for "
							+ clasz.getName(), e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T, K extends Enum<?>> void updateBeanFromProperties(
			Class<K> attrTypes, Properties props, T bean) {
		// Each enum constant names one attribute; its toString is both the property key and the
		// suffix of the setter name.
		K[] attrs = attrTypes.getEnumConstants();
		for (K attr : attrs) {
			try {
				Object value = props.get(attr.toString());
				// The setter is looked up by the value's exact runtime class, so an Integer value
				// finds setX(Integer) but not setX(int) or setX(Number).
				Method method = bean.getClass().getMethod(SET_METHOD + attr,
						new Class<?>[] { value.getClass() });
				method.invoke(bean, new Object[] { value });
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException(
						"BeanUtilities.updateBeanFromProperties error, Class:"
								+ bean.getClass().getName() + " Method:"
								+ SET_METHOD + attr, e);
			} catch (SecurityException e) {
				throw new IllegalArgumentException(
						"BeanUtilities.updateBeanFromProperties error, Class:"
								+ bean.getClass().getName() + " Method:"
								+ SET_METHOD + attr, e);
			} catch (NoSuchMethodException e) {
				throw new IllegalArgumentException(
						"BeanUtilities.updateBeanFromProperties error, Class:"
								+ bean.getClass().getName() + " Method:"
								+ SET_METHOD + attr, e);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException(
						"BeanUtilities.updateBeanFromProperties error, Class:"
								+ bean.getClass().getName() + " Method:"
								+ SET_METHOD + attr, e);				
			} catch (InvocationTargetException e) {
				throw new IllegalArgumentException(
						"BeanUtilities.updateBeanFromProperties error, Class:"
								+ bean.getClass().getName() + " Method:"
								+ SET_METHOD + attr, e);				
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <T> Properties beanToProperties(T bean) {
		Properties props = new Properties();
		Method[] methods = bean.getClass().getMethods();
		for (Method method : methods) {
			String methodName = method.getName();
			// Only zero-argument methods are treated as getters.
			if (method.getParameterTypes().length > 0) {
				continue;
			}
			// Object.getClass also matches this prefix, so every result includes a "Class" entry
			// holding the bean's class.
			if (methodName.startsWith(GET_METHOD)) {
				methodName = methodName.substring(3);
			} else if (methodName.startsWith("is")) {
				// Boolean getters such as isEnabled yield the key "Enabled".
				methodName = methodName.substring(2);
			} else {
				continue;
			}
			try {
				Object value = method.invoke(bean, new Object[] {});
				// Properties cannot hold null values
				if (value != null) {
					props.put(methodName, value);
				}
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException(
						"BeanUtilities.beanToProperties error, can't invoke method "
								+ method.getName(), e);
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException(
						"BeanUtilities.beanToProperties error, can't invoke method "
								+ method.getName(), e);
			} catch (InvocationTargetException e) {
				throw new IllegalArgumentException(
						"BeanUtilities.beanToProperties error, can't invoke method "
								+ method.getName(), e);
			}
		}
		return props;
	}
}
