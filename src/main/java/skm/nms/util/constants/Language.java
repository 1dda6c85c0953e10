package skm.nms.util.constants;

/**
 * Supported display languages; the constant names themselves carry the meaning.
 */
public enum Language {
    ZH_CN, ///chinese
    EN ///english
}
