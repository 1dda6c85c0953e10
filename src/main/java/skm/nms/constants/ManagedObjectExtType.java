package skm.nms.constants;

/**
 * This type extends the managed object type with tree-view attributes.
 * <p>
 * 
 */
public enum ManagedObjectExtType {
	/*
	 * Tree-Node-Type --
	 * showInTree, isLeaf, ManagedObjectTypes, ManagedObjectCategory 
	 */
	UNKNOWN(true, false, ManagedObjectTypes.UNKNOWN, ManagedObjectCategory.UNKNOWN), 
	/**
	 * Arguments in order: showInTree, isLeaf, object type, category.
	 */
	SITE(true, false, ManagedObjectTypes.SITE, ManagedObjectCategory.SITE),
	BOOKMARK(true, false, ManagedObjectTypes.BOOKMARK, ManagedObjectCategory.BOOKMARK), 
	SUBNETS(true, false, ManagedObjectTypes.SUBNETS, ManagedObjectCategory.SUBNETS),
	SUBNET(true, false, ManagedObjectTypes.SUBNET, ManagedObjectCategory.SUBNET), 
	OTN_NE(true, false, ManagedObjectTypes.NE, ManagedObjectCategory.NE), 
	/**
	 * Chassis, cards, ports, fans and power all share DEVICEENTITY, so only the category and these
	 * flags tell them apart.
	 */
	CHASSIS(true, false, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.CHASSIS),
	/*
	 * ManagedObjectTypes.DEVICEENTITY, we can’t distinguish between card`s
	 * sub-type by identifying its type(String type like cardOAStatus is all be
	 * classified into the same DEVICEENTITY type). So, we defined UNKNOWN_CARD
	 * which we can’t get type of the card, and MANAGE_CARD which can be sure
	 * that it’s a pure managable card, then the other cards that defined
	 * separately together belong to other cards.
	 */
	UNKNOWN_CARD(true, true, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.CARD),
	/**
	 * MANAGE_CARD and the PORT, FAN and POWER entries are leaves that are kept out of the tree,
	 * since showInTree is false.
	 */
	MANAGE_CARD(false, true, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.CARD),
	OA_CARD(true, true, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.CARD), 
	SOA_CARD(true, true, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.CARD),
	OLP_CARD(true, true, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.CARD), 
	AWG_CARD(true, true, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.CARD),
	OTU_CARD(true, true, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.CARD),
	/*
	 * Port, fan and power
	 */
	PORT(false, true, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.PORT), 
	FAN(false, true, ManagedObjectTypes.DEVICEENTITY, ManagedObjectCategory.FAN),
	POWER(false, true, ManagedObjectTypes.DEVICEENTITY,	ManagedObjectCategory.POWER);


	private final boolean showInTree;

	private final boolean leaf;

	private final ManagedObjectTypes mOType;

	private final ManagedObjectCategory mOCategory;

	ManagedObjectExtType(boolean showInTree, boolean isLeaf,
			ManagedObjectTypes objType, ManagedObjectCategory objCategory) {
		this.showInTree = showInTree;
		this.leaf = isLeaf;
		this.mOType = objType;
		this.mOCategory = objCategory;
	}

	public boolean isShowInTree() {
		return showInTree;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public ManagedObjectTypes getMOType() {
		return mOType;
	}

	public ManagedObjectCategory getMOCategory() {
		return mOCategory;
	}
}
