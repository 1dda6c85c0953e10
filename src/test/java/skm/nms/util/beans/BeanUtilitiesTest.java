/*
 * Tests conversion between JavaBeans and Properties: keys that are capitalised property names fill
 * a new bean through its setters, and a bean's getters are read back into Properties. An enum of
 * attribute names picks which entries update an existing bean. Reflection failures must surface as
 * IllegalArgumentException.
 */
package skm.nms.util.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Properties;

import org.junit.jupiter.api.Test;

public class BeanUtilitiesTest {

    public static class Bean {
        private String name;
        private int count;
        private boolean active;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public boolean isActive() { return active; }
        public void setActive(boolean active) { this.active = active; }
    }

    /**
     * Has no no-argument constructor, so propertiesToBean cannot create it.
     */
    public static class NoDefaultConstructor {
        public NoDefaultConstructor(String value) {
        }
    }

    /**
     * The constant names pick which property keys are copied; Name matches the bean's name
     * property.
     */
    enum Attributes { Name }

    /**
     * Colour matches no bean property.
     */
    enum Unknown { Colour }

    @Test
    void turnsBeansIntoPropertiesAndBack() {
        Properties props = new Properties();
        props.put("Name", "ne1");
        // Stored as an Integer so it fits the int setter; the string "three" further down fails.
        props.put("Count", 3);
        Bean bean = BeanUtilities.propertiesToBean(Bean.class, props);
        assertEquals("ne1", bean.getName());
        assertEquals(3, bean.getCount());

        bean.setActive(true);
        // Property keys are the capitalised names: getName gives "Name" and isActive gives
        // "Active".
        Properties back = BeanUtilities.beanToProperties(bean);
        assertEquals("ne1", back.get("Name"));
        assertEquals(3, back.get("Count"));
        assertEquals(true, back.get("Active"));
        // getClass counts as a getter too, so the bean's class appears under "Class".
        assertEquals(Bean.class, back.get("Class"));

        Bean updated = new Bean();
        // Name is the only constant, and it carries "ne1" into the fresh bean.
        BeanUtilities.updateBeanFromProperties(Attributes.class, back, updated);
        assertEquals("ne1", updated.getName());
    }

    @Test
    void wrapsReflectionErrors() {
        Properties props = new Properties();
        props.put("Count", "three");
        // A String value for the int setter fails and is wrapped as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> BeanUtilities.propertiesToBean(Bean.class, props));
        assertThrows(IllegalArgumentException.class,
                () -> BeanUtilities.propertiesToBean(NoDefaultConstructor.class, new Properties()));
        props.put("Colour", "red");
        // Colour is listed but has no setter on Bean, so the update fails.
        assertThrows(IllegalArgumentException.class,
                () -> BeanUtilities.updateBeanFromProperties(Unknown.class, props, new Bean()));
    }
}
