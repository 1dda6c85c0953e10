package skm.nms.oem;

/**
 * Branding texts that each implementation provides.
 */
public interface OEMConstants {

    /**
     * Returns the site.
     * 
     * @return the site
     */
    String getSite();

    /**
     * Returns the copyright text.
     * 
     * @return the copyright text
     */
    String getCopyRight();

}
