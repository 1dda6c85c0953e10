package skm.nms.util.formattables;

import java.text.DecimalFormat;
import java.text.MessageFormat;

/**
 * String formatting and manipulation utilities.
 */

public class StringFormatUtilities
{
	static private final String HTML_HEADER = "<HTML>";
	static private final String HTML_FOOTER = "</HTML>";
	static private final String MAP_SUFFIX = ".netmap";

	static private final long ONE_MIN_MSEC = 60*1000;
	static private final long ONE_HOUR_MSEC = 60*ONE_MIN_MSEC;
	static private final long ONE_DAY_MSEC = 24*ONE_HOUR_MSEC;
	static private final long ONE_WEEK_MSEC = 7*ONE_DAY_MSEC;

	/**
	 * DecimalFormat is not thread-safe, and this shared static instance is used by formTimeMessage
	 * without locking.
	 */
	static private DecimalFormat format2dec = new DecimalFormat("00");

	/**
	 * @param pattern  the pattern for formatting
	 * @param params  arguments used to format the pattern
	 * @return  a formatted String from the parameters
	 */
	static public String formatMessage(String pattern, Object... params)
	{
		// Single quotes in pattern act as escapes in MessageFormat, so a lone apostrophe must be
		// written as two.
		return MessageFormat.format(pattern, params);
	}

	/**
	 * Surrounds the passed string with {@code <HTML>} and {@code </HTML>} tags.
	 *
	 * @param source  what is to be surrounded by the HTML tags
	 * @return  null if {@code source} is null; "" if the trimmed {@code source} is zero length, 
	 * 			otherwise the {@code source} surrounded by {@code <HTML>} and {@code </HTML>}.
	 */
	static public String addHtmlTags(String source)
	{
		if(source == null)
			return null;
		// A source of only whitespace yields "", not a tagged empty body.
		if(source.trim().length() == 0)
			return "";

		StringBuilder result = new StringBuilder();
		result.append(HTML_HEADER);
		result.append(source);
		result.append(HTML_FOOTER);
		return result.toString();
	}

	/**
	 * Return the filename portion of a path, including any file extension.
	 * Works with both Windows and Linux path names, irrespective of the current platform.
	 *
	 * @param path string containing the full path and filename
	 * @return  the filename portion within the {@code path}
	 */
	static public String getFileNameFromPath(String path)
	{
		int lastIndex1 = path.lastIndexOf("\\");
		int lastIndex2 = path.lastIndexOf("/");
		// Taking the larger index handles mixed separators; with neither present it is -1, so the
		// whole path is returned. For example, "a\\b/c.txt" gives "c.txt".
		int lastIndex = Math.max(lastIndex1 , lastIndex2);
		return path.substring(lastIndex+1);
	}

	/**
	 * @param throwable  the throwable to describe
	 * @return  a formatted string based on the {@link Throwable}'s message and class name.
	 */
	static public String formThrowableMessage(Throwable throwable)
	{
		// A null message falls back to the class name so the result is never null; a throwable
		// with an empty message still returns "".
		String message = throwable.getMessage();
		if (message == null)
			message = throwable.getClass().getName();
		else
			message = message.replaceAll("\\n", " ");
		return message;
	}

	/**
	 * @param mapName  a map filename (may or may not have the '.netmap' suffix)
	 * @return {@code mapName} with the map suffix if it wasn't included
	 */
	static public String formMapKey(String mapName)
	{
		// The suffix check is case-sensitive, so "x.NETMAP" gets ".netmap" appended.
		return mapName.endsWith(MAP_SUFFIX) ? mapName : (mapName+MAP_SUFFIX);
	}

	/**
	 * @param msec  a duration in milliseconds
	 * @return  Human-readable string representing the time in msec as
	 * 			{@code "< 1 min"}, {@code "<X> days"}, {@code "<D> dd <HH> hh <MM> mm"},
	 * 			{@code "<H> hh <MM> mm"}, or {@code "<M> min"}.
	 */
	static public String formTimeMessage(long msec)
	{
		// Negative durations also land here and print "< 1 min".
		if (msec < ONE_MIN_MSEC)
			return "< 1 min";

		long days = msec/ONE_DAY_MSEC;

		// From one week up, only whole days are shown. For example, 8.5 days prints "8 days".
		if (msec >= ONE_WEEK_MSEC)
			return days+" days";

		// Remainders are taken before dividing so each unit excludes the larger ones. For example,
		// 90061000 ms gives 1 day, 1 hour, 1 minute, printed as "1 dd 01 hh 01 mm".
		long hours = (msec % ONE_DAY_MSEC)/ONE_HOUR_MSEC;
		long minutes = (msec % ONE_HOUR_MSEC)/ONE_MIN_MSEC;

		if (days > 0)
			return days+" dd "+format2dec.format(hours)+" hh "+format2dec.format(minutes)+" mm";
		else if (hours > 0)
			return hours+" hh "+format2dec.format(minutes)+" mm";
		else
			return minutes+" min";
	}

	/**
	 * Splits a String into pieces using {@code delimiter}, ignoring delimiters inside
	 * parts enclosed by {@code quoteMark}.
	 *
	 * @param line	the piece of code to split up
	 * @param delimiter	what to use as the divider
	 * @param quoteMark	the mark that encloses quoted parts
	 * @param keepQuoteMark	if true, quoted fields keep their {@code quoteMark}s. <br>
	 * 						if false, non-empty quoted fields lose their {@code quoteMark}s.
	 * @return array of Strings, which are split with the divider
	 */
	static public String[] splitQuotedLine(String line, String delimiter, String quoteMark, boolean keepQuoteMark)
	{
		String line_source = line;
		String line_dest = "";
		String quoted = "";

		// Quote marks are taken one at a time: the first opens a quoted part and the next closes
		// it. An unmatched final mark leaves the rest of the line unquoted.
		int quoteSign = line_source.indexOf(quoteMark);
		boolean flagDelimiters = false;
		while (quoteSign >= 0)
		{
			line_dest += line_source.substring(0, quoteSign);
			// The substring skips one character after the mark, so quoteMark is assumed to be a
			// single character.
			line_source = line_source.substring(quoteSign+1);
			quoteSign = line_source.indexOf(quoteMark);
			if (quoteSign >= 0)
			{
				quoted = line_source.substring(0, quoteSign);
				if (quoted.indexOf(delimiter) >= 0)
				{
					// delimiter is used as a regex both here and in split, so delimiters with
					// regex meaning such as "|" or "." need escaping. Tabs hide quoted delimiters
					// during the split, which means a real tab inside a quoted part would be
					// changed into a delimiter too.
					quoted = quoted.replaceAll(delimiter, "\t");
					flagDelimiters = true;
				}
				if (!keepQuoteMark && quoted.length() != 0)
					line_dest += quoted;
				else
					line_dest += (quoteMark + quoted + quoteMark);
				line_source = line_source.substring(quoteSign+1);
				quoteSign = line_source.indexOf(quoteMark);
			}
		}
		line_dest += line_source;
		// String.split drops trailing empty fields, so "a,b,," yields two elements.
		String[] data = line_dest.split(delimiter);

		// Tabs are restored and "" quote pairs emptied only when some quoted part held a
		// delimiter; otherwise an empty quoted field stays as two quote marks even when
		// keepQuoteMark is false.
		if (flagDelimiters)
		{
			for (int num = 0; num < data.length; num++)
			{
				data[num] = data[num].replaceAll("\t", delimiter);
				if (!keepQuoteMark && data[num].equals(quoteMark+quoteMark))
					data[num] = "";
			}
		}
		return data;
	}

	/**
	 * Strips characters below the space character from both ends of {@code text}.
	 * If there are no such characters, this is a no-op.
	 *
	 * @param text  possibly garbage characters we want to get rid of
	 * @return  a substring of {@code text} without spurious characters on either end of the string
	 */
	static public String trimSpecialCharacters(String text)
	{
		if (text == null || text.length() == 0)
			return text;

		int start = 0;
		int length = text.length();
		// Only control characters below 0x20 are stripped, not spaces or DEL. length falls to 0 if
		// every character is a control character.
		while (length > 0 && text.charAt(start) < 0x20)
		{
			start++;
			length--;
		}
		while ((length > 0) && (text.charAt(start+length-1) < 0x20))
			length--;
		// The same instance is returned when nothing was trimmed.
		if (start == 0 && length == text.length())
			return text;
		if (length == 0)
			return "";
		return text.substring(start, start+length);
	}

	/**
	 * Prefixes a string with the name of an enum constant.
	 *
	 * @param <T> the enum type
	 * @param en the constant to use as the prefix
	 * @param base the base string to append to the prefix
	 * @return the formatted string of the form {@code [<en>]<base>}
	 */
	public static <T extends Enum<T>> String addPrefix(T en, String base)
	{
		// A null constant is printed as "[Unknown]".
		return  "[" + (en == null ? "Unknown" : en.name()) + "]" + base;
	}
}
