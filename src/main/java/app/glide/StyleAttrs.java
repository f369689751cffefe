package app.glide;

/**
 * Holds attribute ids for a styleable; order sets the index used to read each attribute.
 */
public abstract class StyleAttrs {
	// Attribute resource ids of a styleable
	public static final int[] attributeIds = new int[]{
			2130968665,
			2130969627,
			2130969665,
	};
}
