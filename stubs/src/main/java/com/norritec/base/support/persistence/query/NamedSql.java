/*
 * Stand-in for the host framework: a SQL text with ":name" parameters turned into JDBC "?" marks,
 * with the parameter names in the order of the marks (a name may repeat). Quoted text, quoted
 * names and comments are left alone.
 */
package com.norritec.base.support.persistence.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedSql {

	private final String jdbcSql;
	private final List<String> names;

	private NamedSql(String jdbcSql, List<String> names) {
		this.jdbcSql = jdbcSql;
		this.names = Collections.unmodifiableList(names);
	}

	public String jdbcSql() {
		return jdbcSql;
	}

	/** The parameter names in the order of the "?" marks. */
	public List<String> names() {
		return names;
	}

	public static NamedSql parse(String sql) {
		StringBuilder out = new StringBuilder(sql.length());
		List<String> names = new ArrayList<String>();
		int n = sql.length();
		int i = 0;
		while (i < n) {
			char c = sql.charAt(i);
			if (c == '\'' || c == '"') {
				int end = skipQuoted(sql, i);
				out.append(sql, i, end);
				i = end;
			} else if (c == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
				int end = sql.indexOf('\n', i);
				end = end < 0 ? n : end;
				out.append(sql, i, end);
				i = end;
			} else if (c == '/' && i + 1 < n && sql.charAt(i + 1) == '*') {
				int end = sql.indexOf("*/", i + 2);
				end = end < 0 ? n : end + 2;
				out.append(sql, i, end);
				i = end;
			} else if (c == ':' && i + 1 < n && isNameStart(sql.charAt(i + 1)) && (i == 0 || sql.charAt(i - 1) != ':')) {
				int end = nameEnd(sql, i + 1);
				names.add(sql.substring(i + 1, end));
				out.append('?');
				i = end;
			} else {
				out.append(c);
				i++;
			}
		}
		return new NamedSql(out.toString(), names);
	}

	/** The index after a quoted text or name starting at start (a doubled quote stays inside). */
	static int skipQuoted(String sql, int start) {
		char q = sql.charAt(start);
		int i = start + 1;
		while (i < sql.length()) {
			if (sql.charAt(i) == q) {
				if (i + 1 < sql.length() && sql.charAt(i + 1) == q) {
					i += 2;
					continue;
				}
				return i + 1;
			}
			i++;
		}
		return sql.length();
	}

	/** A name starts with a letter, "_" or a digit (":1" is a name, bound as "1"). */
	private static boolean isNameStart(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}

	/**
	 * The end of a parameter name: letters, digits and "_"; a name in the style of the converted
	 * programs (":REC-NAME.FIELD-NAME") also takes "-" and "." between its parts.
	 */
	private static int nameEnd(String sql, int start) {
		int i = start;
		while (i < sql.length() && (Character.isLetterOrDigit(sql.charAt(i)) || sql.charAt(i) == '_')) {
			i++;
		}
		int j = i;
		boolean hyphen = false;
		while (j + 1 < sql.length() && (sql.charAt(j) == '-' || sql.charAt(j) == '.') && Character.isLetterOrDigit(sql.charAt(j + 1))) {
			hyphen |= sql.charAt(j) == '-';
			j++;
			while (j < sql.length() && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_')) {
				j++;
			}
		}
		return hyphen ? j : i;
	}
}
