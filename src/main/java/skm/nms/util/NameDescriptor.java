package skm.nms.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a name suffix from a list of identifiers.
 */
public class NameDescriptor implements Serializable {

    private static final long serialVersionUID = -3790863534759502916L;

    public static final String DELIMITER = "-";

    /**
     * A private copy, so later changes to the caller's list do not affect the description.
     */
    private List<String> identifierList = new ArrayList<String>();

    public NameDescriptor() {
        this(null);
    }

    public NameDescriptor(List<String> identifierList) {
        super();
        if (identifierList != null) {
            this.identifierList.addAll(identifierList);
        }

    }

    /**
     * Gets the description to be inserted in the name. The delimiter will be
     * added to the description as a prefix.
     * 
     * @return the description
     */
    public String getDescription() {
        // For example, ["a", "", null, "b"] gives "-a-b", and an empty list gives "".
        StringBuilder description = new StringBuilder();
        for (String identifier : identifierList) {
            if (identifier == null || "".equals(identifier)) {
                continue;
            }
            description.append(DELIMITER);
            description.append(identifier);
        }
        return description.toString();
    }

}
