/*
 * Stand-in for the host framework: the few rewrites a SQL text written for the host's database
 * needs before H2 (Oracle mode) takes it. The project's text is not changed; the rewrite is made
 * when the statement runs. Each rewrite acts only when its pattern is in the text:
 * - TABLE(CISADM.PKG.F(args)): the table function F of the database package PKG is the H2
 *   function PKG_F (F without a package: F);
 * - "(+)" outer joins: the marked tables become LEFT OUTER JOINs on the marked conditions;
 * - FULL [OUTER] JOIN becomes a LEFT OUTER JOIN and, UNION ALL, the right side's rows that match no
 *   row of the left side (see fullOuterJoins);
 * - the reserved word CASE used as a table alias ("ci_case case", "case.case_id") is renamed;
 * - TRUNC(date, 'MM'|'YYYY'|...) becomes DATE_TRUNC;
 * - WM_CONCAT(x) becomes LISTAGG(x, ',');
 * - ROUND(:param, n) gets a typed parameter;
 * - ORDER BY a column of a SELECT DISTINCT that the select list gives under an alias uses the alias;
 * - the reporting schema prefix RPTUSER. is dropped (its tables are in the one schema);
 * - a date written as text in the host database's default format ('30-APR-2022') where a date is
 *   compared becomes TO_DATE('30-APR-2022', 'DD-MON-YYYY');
 * - CONNECT BY ... PRIOR ... START WITH in a derived table becomes a recursive query (see connectBy);
 * - a comparison written with a blank inside ("> =", "< =", "! =") loses the blank;
 * - a number of days written as text and added to SYSDATE (SYSDATE + '5') is the number;
 * - TO_DATE of one argument that is not a text (TO_DATE(ft.CRE_DTTM)) is a CAST to DATE; TO_DATE of a
 *   text and its format is read back as a date-time, so that a date that doesn't fit the format
 *   (TO_DATE('31/12/2026', 'MM/DD/YYYY')) is refused as the host's database refuses it, and so is a
 *   day or month out of range ('99/99/2026', which H2 takes for 2030-03-03: HOST_TO_DATE);
 * - a date-time written as text in the host's format where it bounds a range (> '2026-12-14-00.00.00')
 *   becomes TO_TIMESTAMP('2026-12-14-00.00.00', 'YYYY-MM-DD-HH24.MI.SS'), unless it is compared with a
 *   text (TRIM(TO_CHAR(CRE_DTTM, 'YYYY-MM-DD-HH.MI.SS')) > '2026-12-14-00.00.00' stays text);
 * - SYSDATE minus a date column (or MAX/MIN of one) is a number of days, as in the host's database;
 * - a text that ends in blanks where it is compared (= '            ', = 'ACC ', IN ('EDOM ', ...)) compares as
 *   the host's key and code columns do, trailing blanks aside (see comparedTexts).
 */
package com.norritec.base.support.persistence.query;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class H2Dialect {

	private static final Map<String, String> CACHE = new ConcurrentHashMap<String, String>();
	private static final Pattern TABLE_FUNCTION = Pattern.compile("(?i)\\bTABLE\\s*\\(\\s*(?:CISADM\\s*\\.\\s*)?(?:(\\w+)\\s*\\.\\s*)?(\\w+)\\s*\\(");
	private static final Pattern CALL_FUNCTION = Pattern.compile("(?i)(?:\\bCISADM\\s*\\.\\s*)?\\bCM_APP_SERVICE\\s*\\.\\s*(\\w+)\\s*\\(");
	private static final Pattern CASE_ALIAS_USE = Pattern.compile("(?i)\\bcase(\\s*\\.\\s*\\w)");
	private static final Pattern CASE_ALIAS_DECLARATION = Pattern.compile(
			"(?i)(\\b(?:\\w+\\s*\\.\\s*)?\\w+\\s+)case\\b(?=\\s*(?:,|\\bwhere\\b|\\)|$|\\bon\\b|\\bleft\\b|\\binner\\b|\\bjoin\\b))");
	private static final Pattern ROUND_PARAMETER = Pattern.compile("(?i)\\bROUND\\s*\\(\\s*(:\\w+)\\s*,");
	private static final Pattern TEXT_DATE = Pattern.compile(
			"(?i)(?<!TO_DATE\\s{0,3}\\(\\s{0,3})'(\\d{1,2}-(?:JAN|FEB|MAR|APR|MAY|JUN|JUL|AUG|SEP|OCT|NOV|DEC)-(\\d{4}|\\d{2}))'");
	private static final Pattern TEXT_DATE_TIME = Pattern.compile(
			"(?i)(?<=(?:[<>]=?|\\bBETWEEN|\\bAND)\\s{0,3})'(\\d{4}-\\d{2}-\\d{2}-\\d{2}\\.\\d{2}\\.\\d{2})(\\.\\d{1,6})?'");
	private static final Pattern TEXT_OPERAND = Pattern.compile("(?i)\\bTO_CHAR\\s*\\([^()]*\\)\\s*\\)?\\s*[<>]=?\\s*$");
	private static final Pattern FULL_JOIN = Pattern.compile("(?i)\\bFULL\\s+(?:OUTER\\s+)?JOIN\\b");
	private static final Pattern ALL = Pattern.compile("(?i)\\s+ALL\\b");
	private static final Pattern SPLIT_COMPARISON = Pattern.compile("([<>!])\\s+=");
	private static final Pattern SYSDATE_TEXT_DAYS = Pattern.compile("(?i)\\bSYSDATE\\s*([+-])\\s*'\\s*(\\d+(?:\\.\\d+)?)\\s*'");
	private static final Pattern TO_DATE = Pattern.compile("(?i)\\bTO_DATE\\s*\\(");
	private static final Pattern RPTUSER = Pattern.compile("(?i)\\bRPTUSER\\s*\\.\\s*");
	private static final Pattern OUTER_MARK_ALIAS = Pattern.compile("(\\w+)\\s*\\.\\s*\\w+\\s*\\(\\+\\)");
	private static final Pattern WORD_AT_END = Pattern.compile("(\\w+)\\s*$");
	private static final Pattern COMPARED_TEXT_ENDING_IN_BLANKS = Pattern.compile("(?:=|<>|[(,])\\s*'[^']* '");
	private static final Pattern IN_LIST_OF_TEXTS_SO_FAR = Pattern.compile("(?i)\\bIN\\s*\\((?:\\s*'[^']*'\\s*,)*$");
	private static final String[] WHERE_ENDS = { "group by", "order by", "having", "connect by", "start with", "union", "minus" };

	private H2Dialect() {
	}

	/** The text H2 takes for a SQL text of the code (the same text when nothing needs a rewrite). */
	public static String rewrite(String sql) {
		if (sql == null) {
			return null;
		}
		return CACHE.computeIfAbsent(sql, H2Dialect::rewriteNow);
	}

	private static String rewriteNow(String sql) {
		String s = sql;
		String upper = s.toUpperCase(Locale.ROOT);
		if (upper.contains("TABLE") || upper.contains("CM_APP_SERVICE")) {
			s = tableFunctions(s);
		}
		if (upper.contains("CONNECT BY")) {
			s = ConnectBy.rewrite(s);
		}
		if (s.contains("(+)")) {
			s = outerJoins(s);
		}
		if (upper.contains("FULL")) {
			s = fullOuterJoins(s);
		}
		if (CASE_ALIAS_USE.matcher(s).find()) {
			s = outsideQuotes(s, CASE_ALIAS_USE, "case_$1");
			s = outsideQuotes(s, CASE_ALIAS_DECLARATION, "$1case_");
		}
		if (upper.contains("TRUNC")) {
			s = truncFormats(s);
		}
		if (upper.contains("WM_CONCAT")) {
			s = wmConcat(s);
		}
		if (upper.contains("ROUND")) {
			s = outsideQuotes(s, ROUND_PARAMETER, "ROUND(CAST($1 AS DECIMAL(31,10)),");
		}
		if (upper.contains("RPTUSER")) {
			s = outsideQuotes(s, RPTUSER, "");
		}
		if (TEXT_DATE.matcher(s).find()) {
			Matcher m = TEXT_DATE.matcher(s);
			StringBuffer out = new StringBuffer();
			while (m.find()) {
				m.appendReplacement(out, "TO_DATE('$1', 'DD-MON-" + (m.group(2).length() == 4 ? "YYYY" : "YY") + "')");
			}
			m.appendTail(out);
			s = out.toString();
		}
		if (TEXT_DATE_TIME.matcher(s).find()) {
			Matcher m = TEXT_DATE_TIME.matcher(s);
			StringBuffer out = new StringBuffer();
			while (m.find()) {
				m.appendReplacement(out, TEXT_OPERAND.matcher(s).region(0, m.start()).find() ? "$0"
						: m.group(2) == null ? "TO_TIMESTAMP('$1', 'YYYY-MM-DD-HH24.MI.SS')" : "TO_TIMESTAMP('$1$2', 'YYYY-MM-DD-HH24.MI.SS.FF')");
			}
			m.appendTail(out);
			s = out.toString();
		}
		if (SPLIT_COMPARISON.matcher(s).find()) {
			s = outsideQuotes(s, SPLIT_COMPARISON, "$1=");
		}
		if (upper.contains("SYSDATE")) {
			s = SYSDATE_TEXT_DAYS.matcher(s).replaceAll("SYSDATE $1 $2");
			s = sysdateMinusDate(s);
		}
		if (upper.contains("TO_DATE")) {
			s = toDates(s);
		}
		if (upper.contains("DISTINCT") && upper.contains("ORDER")) {
			s = distinctOrderByAlias(s);
		}
		if (COMPARED_TEXT_ENDING_IN_BLANKS.matcher(s).find()) {
			s = comparedTexts(s);
		}
		return s;
	}

	// ---- a compared text that ends in blanks

	/**
	 * The host's key and code columns compare trailing blanks aside: MASTER_BSEG_ID = '            ' finds the
	 * blank key, TST_COMP_TYP_CD = 'ACC ' the code ACC, SA_TYPE_CD IN ('', 'EDOM ') the code EDOM. A text compared
	 * with = or <>, or in an IN list of texts, (and not joined to more text with ||) loses the blanks at its end, and
	 * a text of blanks only is the blank ' ', as a bound id is.
	 */
	static String comparedTexts(String s) {
		StringBuilder out = new StringBuilder();
		int copied = 0;
		for (int i = s.indexOf('\''); i >= 0; i = s.indexOf('\'', i)) {
			int end = NamedSql.skipQuoted(s, i);
			String text = s.substring(i + 1, Math.max(i + 1, end - 1));
			String before = s.substring(0, i).trim();
			if (text.endsWith(" ") && s.charAt(end - 1) == '\'' && (before.endsWith("=") || before.endsWith("<>")
					|| IN_LIST_OF_TEXTS_SO_FAR.matcher(before).find())
					&& !s.substring(end).trim().startsWith("||")) {
				out.append(s, copied, i).append('\'').append(text.trim().isEmpty() ? " " : text.replaceFirst(" +$", "")).append('\'');
				copied = end;
			}
			i = end;
		}
		return out.append(s.substring(copied)).toString();
	}

	// ---- SYSDATE minus a date: a number of days

	private static final Pattern SYSDATE_MINUS_DATE = Pattern.compile(
			"(?i)\\bSYSDATE\\s*-\\s*((?:MAX|MIN)\\s*\\([^()']*\\)|(?!INTERVAL\\b)[A-Z_]\\w*(?:\\s*\\.\\s*[A-Z_]\\w*)?(?![\\w.]|\\s*\\())");

	/** H2 gives an interval for SYSDATE - LOG_DTTM; the host's database the days, with their fraction. */
	private static String sysdateMinusDate(String sql) {
		return outsideQuotes(sql, SYSDATE_MINUS_DATE, "(EXTRACT(EPOCH FROM (SYSDATE - $1)) / 86400)");
	}

	// ---- TO_DATE

	private static String toDates(String sql) {
		String s = sql;
		Matcher m = TO_DATE.matcher(s);
		int from = 0;
		while (m.find(from)) {
			int open = m.end() - 1;
			int close = matchParen(s, open);
			String inner = close < 0 ? "" : s.substring(open + 1, close).trim();
			List<String> parts = close < 0 ? new ArrayList<String>() : splitTop(inner, ",");
			int arguments = parts.size();
			if (close < 0 || indexOutsideQuotes(s, "(", m.start()) != open || inner.isEmpty() || arguments > 2
					|| arguments == 1 && (inner.startsWith("'") || inner.startsWith(":"))) {
				from = m.end();
				continue;
			}
			// H2 rolls a month or day out of range over (2027-15-12); a date-time read back from its text is checked,
			// and the text's day and month first (HOST_TO_DATE), as H2 takes 99/99/2026 for 2030-03-03
			String cast = arguments == 1 ? "CAST(" + inner + " AS DATE)"
					: "CAST(CAST(TO_DATE(HOST_TO_DATE(" + inner + "), " + parts.get(1).trim() + ") AS VARCHAR) AS TIMESTAMP(0))";
			s = s.substring(0, m.start()) + cast + s.substring(close + 1);
			from = m.start() + cast.length();
			m = TO_DATE.matcher(s);
		}
		return s;
	}

	private static final Pattern DATE_FIELD = Pattern.compile("YYYY|HH24|MONTH|MON|DD|MM|YY|RR|HH|MI|SS");

	/**
	 * The database function HOST_TO_DATE(text, format) (db/30-routines.sql): the text of a TO_DATE,
	 * refused when its day (DD) is not 1-31 or its month (MM) not 1-12, as the host's database refuses
	 * it. A number is read up to its field's width or the next character that is not a digit.
	 */
	public static String dateText(String text, String format) throws java.sql.SQLException {
		if (text == null || format == null) {
			return text;
		}
		Matcher field = DATE_FIELD.matcher(format.toUpperCase(Locale.ROOT));
		int t = 0;
		int f = 0;
		while (f < format.length() && t < text.length()) {
			if (!field.region(f, format.length()).lookingAt()) {
				f++;
				t++;
				continue;
			}
			f = field.end();
			String name = field.group();
			int end = t;
			while (end < text.length() && (name.startsWith("MON") ? Character.isLetter(text.charAt(end))
					: end - t < (name.equals("YYYY") ? 4 : 2) && Character.isDigit(text.charAt(end)))) {
				end++;
			}
			int value = name.startsWith("MON") || end == t ? 1 : Integer.parseInt(text.substring(t, end));
			if ((name.equals("DD") || name.equals("MM")) && (value < 1 || value > (name.equals("DD") ? 31 : 12))) {
				throw new java.sql.SQLException("TO_DATE('" + text + "', '" + format + "'): the " + (name.equals("DD") ? "day " : "month ")
						+ text.substring(t, end) + " is out of range", "22008");
			}
			t = end;
		}
		return text;
	}

	// ---- table functions

	private static String tableFunctions(String sql) {
		String s = sql;
		Matcher m = TABLE_FUNCTION.matcher(s);
		int from = 0;
		while (m.find(from)) {
			int open = s.indexOf('(', m.start());
			int close = matchParen(s, open);
			if (close < 0 || indexOutsideQuotes(s, "(", m.start()) != open) {
				from = m.end();
				continue;
			}
			String function = (m.group(1) == null ? "" : m.group(1) + "_") + m.group(2);
			String inner = s.substring(open + 1, close).trim();
			inner = function + inner.substring(inner.indexOf('('));
			s = s.substring(0, m.start()) + inner + s.substring(close + 1);
			from = m.start() + function.length();
			m = TABLE_FUNCTION.matcher(s);
		}
		return outsideQuotes(s, CALL_FUNCTION, "CM_APP_SERVICE_$1(");
	}

	// ---- (+) outer joins

	static String outerJoins(String sql) {
		String s = sql;
		for (int guard = 0; guard < 20; guard++) {
			int p = indexOutsideQuotes(s, "(+)", 0);
			if (p < 0) {
				break;
			}
			int[] range = enclosingSelect(s, p);
			String segment = s.substring(range[0], range[1]);
			String rewritten = outerJoinLevel(segment);
			if (rewritten.equals(segment)) {
				break;
			}
			s = s.substring(0, range[0]) + rewritten + s.substring(range[1]);
		}
		return s;
	}

	private static String outerJoinLevel(String seg) {
		int from = indexOfWordTop(seg, "from", 0);
		int where = from < 0 ? -1 : indexOfWordTop(seg, "where", from);
		if (where < 0) {
			return seg;
		}
		int whereEnd = seg.length();
		for (String end : WHERE_ENDS) {
			int e = indexOfWordTop(seg, end, where);
			if (e >= 0 && e < whereEnd) {
				whereEnd = e;
			}
		}
		List<String> items = splitTop(seg.substring(from + 4, where), ",");
		List<String> conditions = splitAnd(seg.substring(where + 5, whereEnd));
		Map<String, List<String>> joins = new LinkedHashMap<String, List<String>>();
		List<String> rest = new ArrayList<String>();
		for (String c : conditions) {
			Matcher m = OUTER_MARK_ALIAS.matcher(c);
			if (m.find()) {
				joins.computeIfAbsent(m.group(1).toLowerCase(Locale.ROOT), k -> new ArrayList<String>()).add(c.replace("(+)", "").trim());
			} else {
				rest.add(c.trim());
			}
		}
		List<String> inner = new ArrayList<String>();
		List<String> outer = new ArrayList<String>();
		for (String item : items) {
			Matcher m = WORD_AT_END.matcher(item);
			String alias = m.find() ? m.group(1).toLowerCase(Locale.ROOT) : "";
			if (joins.containsKey(alias)) {
				outer.add(" LEFT OUTER JOIN " + item.trim() + " ON " + String.join(" AND ", joins.get(alias)));
			} else {
				inner.add(item.trim());
			}
		}
		StringBuilder out = new StringBuilder(seg.substring(0, from + 4)).append(' ');
		out.append(String.join(" CROSS JOIN ", inner));
		for (String o : outer) {
			out.append(o);
		}
		if (!rest.isEmpty()) {
			out.append(" WHERE ").append(String.join(" AND ", rest));
		}
		out.append(' ').append(seg.substring(whereEnd));
		return out.toString();
	}

	// ---- FULL [OUTER] JOIN

	/**
	 * SELECT list FROM L FULL JOIN R ON c more-joins [WHERE w] (L may be a join itself) becomes
	 * SELECT list FROM L LEFT OUTER JOIN R ON c more-joins [WHERE w] UNION ALL
	 * SELECT list FROM R LEFT OUTER JOIN (L) ON 1=0 more-joins WHERE NOT EXISTS (SELECT 1 FROM L WHERE c) [AND (w)],
	 * one FULL JOIN at a time, the last of its SELECT first (the joins after it are LEFT or INNER, which the
	 * UNION ALL keeps). A SELECT that groups or orders its rows, or lists its tables with commas, stays.
	 */
	static String fullOuterJoins(String sql) {
		String s = sql;
		for (int guard = 0; guard < 20; guard++) {
			int p = firstFullJoin(s, 0);
			if (p < 0) {
				break;
			}
			int[] range = enclosingSelect(s, p);
			int base = range[0];
			for (int[] op : setOperators(s.substring(range[0], range[1]))) {
				if (base + op[1] <= p) {
					range[0] = base + op[1];
				} else {
					range[1] = base + op[0];
					break;
				}
			}
			String segment = s.substring(range[0], range[1]);
			String rewritten = fullJoinLevel(segment);
			if (rewritten.equals(segment)) {
				break;
			}
			s = s.substring(0, range[0]) + rewritten + s.substring(range[1]);
		}
		return s;
	}

	private static String fullJoinLevel(String seg) {
		int from = indexOfWordTop(seg, "from", 0);
		if (from < 0) {
			return seg;
		}
		for (String end : new String[] { "group by", "having", "order by", "connect by", "start with" }) {
			if (indexOfWordTop(seg, end, from) >= 0) {
				return seg;
			}
		}
		int where = indexOfWordTop(seg, "where", from);
		String tables = seg.substring(from + 4, where < 0 ? seg.length() : where).trim();
		if (tables.startsWith("(") && matchParen(tables, 0) > 0
				&& !tables.substring(1).trim().toLowerCase(Locale.ROOT).startsWith("select")) {
			int close = matchParen(tables, 0);
			tables = tables.substring(1, close) + " " + tables.substring(close + 1);
		}
		int full = -1;
		for (int f = indexOfWordTop(tables, "full", 0); f >= 0; f = indexOfWordTop(tables, "full", f + 4)) {
			full = FULL_JOIN.matcher(tables).region(f, tables.length()).lookingAt() ? f : full;
		}
		String left = full < 0 ? "" : tables.substring(0, full).trim();
		if (full < 0 || splitTop(left, ",").size() > 1) {
			return seg;
		}
		String afterJoin = tables.substring(tables.toLowerCase(Locale.ROOT).indexOf("join", full) + 4);
		int on = indexOfWordTop(afterJoin, "on", 0);
		if (on < 0) {
			return seg;
		}
		String right = afterJoin.substring(0, on).trim();
		String afterOn = afterJoin.substring(on + 2);
		int conditionEnd = afterOn.length();
		for (String join : new String[] { "join", "left", "right", "inner", "full", "cross", "natural" }) {
			int j = indexOfWordTop(afterOn, join, 0);
			if (j >= 0 && j < conditionEnd) {
				conditionEnd = j;
			}
		}
		String condition = afterOn.substring(0, conditionEnd).trim();
		String more = afterOn.substring(conditionEnd).trim();
		if (indexOfWordTop(more, "right", 0) >= 0) {
			return seg;
		}
		more = more.isEmpty() ? "" : " " + more;
		String select = seg.substring(0, from);
		String filter = where < 0 ? "" : seg.substring(where + 5).trim();
		String nullLeft = indexOfWordTop(left, "join", 0) < 0 ? left
				: "(" + FULL_JOIN.matcher(left).replaceAll("LEFT OUTER JOIN") + ")";
		return select + "FROM " + left + " LEFT OUTER JOIN " + right + " ON " + condition + more
				+ (filter.isEmpty() ? "" : " WHERE " + filter) + " UNION ALL " + select + "FROM " + right + " LEFT OUTER JOIN "
				+ nullLeft + " ON 1=0" + more + " WHERE NOT EXISTS (SELECT 1 FROM " + left + " WHERE " + condition + ")"
				+ (filter.isEmpty() ? "" : " AND (" + filter + ")") + " ";
	}

	/** The position of the first FULL [OUTER] JOIN outside quoted text, from a position (-1 when none). */
	private static int firstFullJoin(String s, int from) {
		int outer = indexOfWordTopAnyDepth(s, "full outer join", from);
		int plain = indexOfWordTopAnyDepth(s, "full join", from);
		return outer < 0 ? plain : plain < 0 ? outer : Math.min(outer, plain);
	}

	/** The start and end of each UNION [ALL], MINUS or INTERSECT at depth 0 of a SELECT text, in order. */
	private static List<int[]> setOperators(String seg) {
		List<int[]> at = new ArrayList<int[]>();
		for (String op : new String[] { "union", "minus", "intersect" }) {
			for (int i = indexOfWordTop(seg, op, 0); i >= 0; i = indexOfWordTop(seg, op, i + op.length())) {
				Matcher all = ALL.matcher(seg).region(i + op.length(), seg.length());
				at.add(new int[] { i, all.lookingAt() ? all.end() : i + op.length() });
			}
		}
		at.sort((a, b) -> a[0] - b[0]);
		return at;
	}

	/** The range of the SELECT (a parenthesized one or the whole text) around position p. */
	static int[] enclosingSelect(String s, int p) {
		List<Integer> opens = new ArrayList<Integer>();
		int i = 0;
		while (i < p) {
			char c = s.charAt(i);
			if (c == '\'' || c == '"') {
				i = NamedSql.skipQuoted(s, i);
				continue;
			}
			if (c == '(') {
				opens.add(i);
			} else if (c == ')' && !opens.isEmpty()) {
				opens.remove(opens.size() - 1);
			}
			i++;
		}
		for (int k = opens.size() - 1; k >= 0; k--) {
			int o = opens.get(k);
			if (s.substring(o + 1).trim().toLowerCase(Locale.ROOT).startsWith("select")) {
				return new int[] { o + 1, matchParen(s, o) };
			}
		}
		return new int[] { 0, s.length() };
	}

	// ---- TRUNC(date, 'fmt'), WM_CONCAT

	private static String truncFormats(String sql) {
		String s = sql;
		int from = 0;
		while (true) {
			int p = indexOfWordTopAnyDepth(s, "trunc", from);
			if (p < 0) {
				return s;
			}
			int open = skipBlanks(s, p + 5);
			if (open >= s.length() || s.charAt(open) != '(') {
				from = p + 5;
				continue;
			}
			int close = matchParen(s, open);
			List<String> args = splitTop(s.substring(open + 1, close), ",");
			String unit = args.size() == 2 ? dateUnit(args.get(1).trim()) : null;
			if (unit == null) {
				from = open;
				continue;
			}
			String value = args.get(0).trim();
			if (value.startsWith(":")) {
				value = "CAST(" + value + " AS TIMESTAMP)";
			}
			String replacement = "DATE_TRUNC('" + unit + "', " + value + ")";
			s = s.substring(0, p) + replacement + s.substring(close + 1);
			from = p + 11;
		}
	}

	private static String dateUnit(String literal) {
		if (literal.length() < 2 || literal.charAt(0) != '\'') {
			return null;
		}
		switch (literal.substring(1, literal.length() - 1).trim().toUpperCase(Locale.ROOT)) {
		case "MM":
		case "MON":
		case "MONTH":
		case "RM":
			return "MONTH";
		case "YYYY":
		case "YEAR":
		case "YY":
		case "Y":
		case "SYYYY":
			return "YEAR";
		case "Q":
			return "QUARTER";
		case "DD":
		case "DDD":
		case "J":
			return "DAY";
		case "HH":
		case "HH24":
			return "HOUR";
		case "MI":
			return "MINUTE";
		default:
			return null;
		}
	}

	private static String wmConcat(String sql) {
		String s = sql;
		int p;
		while ((p = indexOfWordTopAnyDepth(s, "wm_concat", 0)) >= 0) {
			int open = skipBlanks(s, p + 9);
			int close = matchParen(s, open);
			s = s.substring(0, p) + "LISTAGG(" + s.substring(open + 1, close) + ", ',')" + s.substring(close + 1);
		}
		return s;
	}

	// ---- ORDER BY of a SELECT DISTINCT through the select list's alias

	private static String distinctOrderByAlias(String sql) {
		String trimmed = sql.trim();
		int select = indexOfWordTop(trimmed, "select", 0);
		if (select < 0) {
			return sql;
		}
		int distinct = skipBlanks(trimmed, select + 6);
		if (!trimmed.regionMatches(true, distinct, "distinct", 0, 8)) {
			return sql;
		}
		int from = indexOfWordTop(trimmed, "from", distinct);
		int order = from < 0 ? -1 : indexOfWordTop(trimmed, "order by", from);
		if (order < 0) {
			return sql;
		}
		Map<String, String> aliasOfColumn = new LinkedHashMap<String, String>();
		for (String item : splitTop(trimmed.substring(distinct + 8, from), ",")) {
			Matcher m = Pattern.compile("(?i)^\\s*\\(?\\s*(?:\\w+\\.)?(\\w+)\\s*\\)?\\s+(?:as\\s+)?(\\w+)\\s*$").matcher(item);
			if (m.find()) {
				aliasOfColumn.put(m.group(1).toUpperCase(Locale.ROOT), m.group(2));
			}
		}
		List<String> out = new ArrayList<String>();
		boolean changed = false;
		for (String key : splitTop(trimmed.substring(order + 8), ",")) {
			Matcher m = Pattern.compile("(?i)^\\s*(?:\\w+\\.)?(\\w+)(\\s+(?:asc|desc))?\\s*$").matcher(key);
			String alias = m.find() ? aliasOfColumn.get(m.group(1).toUpperCase(Locale.ROOT)) : null;
			if (alias != null && !alias.equalsIgnoreCase(m.group(1))) {
				out.add(" " + alias + (m.group(2) == null ? "" : m.group(2)));
				changed = true;
			} else {
				out.add(key);
			}
		}
		return changed ? trimmed.substring(0, order + 8) + String.join(",", out) : sql;
	}

	// ---- scanning helpers (quotes skipped)

	static int matchParen(String s, int open) {
		int depth = 0;
		int i = open;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (c == '\'' || c == '"') {
				i = NamedSql.skipQuoted(s, i);
				continue;
			}
			if (c == '(') {
				depth++;
			} else if (c == ')' && --depth == 0) {
				return i;
			}
			i++;
		}
		return -1;
	}

	static int skipBlanks(String s, int i) {
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
		return i;
	}

	static int indexOutsideQuotes(String s, String what, int from) {
		int i = from;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (c == '\'' || c == '"') {
				i = NamedSql.skipQuoted(s, i);
				continue;
			}
			if (s.startsWith(what, i)) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/** The index of a word (or words separated by blanks) at parenthesis depth 0, from a position. */
	static int indexOfWordTop(String s, String word, int from) {
		return indexOfWord(s, word, from, true);
	}

	static int indexOfWordTopAnyDepth(String s, String word, int from) {
		return indexOfWord(s, word, from, false);
	}

	private static int indexOfWord(String s, String word, int from, boolean topOnly) {
		Pattern w = Pattern.compile("(?i)\\G" + word.replace(" ", "\\s+") + "\\b");
		int depth = 0;
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (c == '\'' || c == '"') {
				i = NamedSql.skipQuoted(s, i);
				continue;
			}
			if (c == '(') {
				depth++;
			} else if (c == ')') {
				depth--;
			} else if (i >= from && (!topOnly || depth == 0) && (i == 0 || !isWordChar(s.charAt(i - 1)))) {
				Matcher m = w.matcher(s);
				if (m.find(i) && m.start() == i) {
					return i;
				}
			}
			i++;
		}
		return -1;
	}

	private static boolean isWordChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '$';
	}

	/** The parts of a text between separators at parenthesis depth 0. */
	static List<String> splitTop(String s, String separator) {
		List<String> parts = new ArrayList<String>();
		int depth = 0;
		int start = 0;
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (c == '\'' || c == '"') {
				i = NamedSql.skipQuoted(s, i);
				continue;
			}
			if (c == '(') {
				depth++;
			} else if (c == ')') {
				depth--;
			} else if (depth == 0 && s.startsWith(separator, i)) {
				parts.add(s.substring(start, i));
				start = i + separator.length();
			}
			i++;
		}
		parts.add(s.substring(start));
		return parts;
	}

	/** The conditions of a WHERE joined by AND at depth 0 (the AND of a BETWEEN stays inside). */
	static List<String> splitAnd(String s) {
		List<String> parts = new ArrayList<String>();
		int start = 0;
		int from = 0;
		boolean between = false;
		while (true) {
			int and = indexOfWordTop(s, "and", from);
			int bt = indexOfWordTop(s, "between", from);
			if (bt >= 0 && (and < 0 || bt < and)) {
				between = true;
				from = bt + 7;
				continue;
			}
			if (and < 0) {
				break;
			}
			if (between) {
				between = false;
			} else {
				parts.add(s.substring(start, and));
				start = and + 3;
			}
			from = and + 3;
		}
		parts.add(s.substring(start));
		return parts;
	}

	/** Replaces a pattern outside quoted text only. */
	static String outsideQuotes(String s, Pattern pattern, String replacement) {
		StringBuilder out = new StringBuilder();
		int i = 0;
		int plain = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (c == '\'') {
				out.append(pattern.matcher(s.substring(plain, i)).replaceAll(replacement));
				int end = NamedSql.skipQuoted(s, i);
				out.append(s, i, end);
				i = end;
				plain = end;
				continue;
			}
			i++;
		}
		out.append(pattern.matcher(s.substring(plain)).replaceAll(replacement));
		return out.toString();
	}
}
