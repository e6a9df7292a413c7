/*
 * Stand-in for the host framework: a hierarchical query of the host's database ("select ... from
 * T a where w connect by a.x = prior a.y and level <= n start with c order by level") rewritten as
 * an H2 recursive query. The rows of T that meet c are the roots (level 1); a row is a child of a
 * row p when the CONNECT BY condition holds with PRIOR read on p; w filters the rows afterwards.
 * LEVEL and CONNECT_BY_ROOT x become columns of the recursive query. The query may stand in
 * parentheses (a derived table); the recursive query is put in front of the whole statement.
 */
package com.norritec.base.support.persistence.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ConnectBy {

	private static final Pattern FROM_TABLE = Pattern.compile("(?is)^\\s*([\\w.]+)\\s+(\\w+)\\s*$");
	private static final Pattern ROOT = Pattern.compile("(?i)\\bconnect_by_root\\s+([\\w.]+)");
	private static final Pattern LEVEL = Pattern.compile("(?i)(?<![\\w.])level\\b");
	private static final Pattern PRIOR = Pattern.compile("(?i)\\bprior\\s+(\\w+)\\s*\\.");

	private ConnectBy() {
	}

	static String rewrite(String sql) {
		String s = sql;
		List<String> ctes = new ArrayList<String>();
		for (int guard = 0; guard < 5; guard++) {
			int p = H2Dialect.indexOfWordTopAnyDepth(s, "connect by", 0);
			if (p < 0) {
				break;
			}
			int[] range = H2Dialect.enclosingSelect(s, p);
			String name = "CB" + ctes.size() + "_";
			String[] rewritten = level(s.substring(range[0], range[1]), name);
			if (rewritten == null) {
				return sql;
			}
			ctes.add(rewritten[0]);
			s = s.substring(0, range[0]) + rewritten[1] + s.substring(range[1]);
		}
		return ctes.isEmpty() ? sql : "WITH RECURSIVE " + String.join(", ", ctes) + " " + s.trim();
	}

	/** The recursive query and the select that reads it, for one hierarchical select; null when its shape is other. */
	private static String[] level(String seg, String name) {
		int from = H2Dialect.indexOfWordTop(seg, "from", 0);
		int connect = H2Dialect.indexOfWordTop(seg, "connect by", 0);
		int start = H2Dialect.indexOfWordTop(seg, "start with", 0);
		if (from < 0 || connect < 0 || start < 0 || start < connect) {
			return null;
		}
		int where = H2Dialect.indexOfWordTop(seg, "where", from);
		int order = H2Dialect.indexOfWordTop(seg, "order by", start);
		int end = order < 0 ? seg.length() : order;
		Matcher table = FROM_TABLE.matcher(seg.substring(from + 4, where >= 0 && where < connect ? where : connect));
		if (!table.find()) {
			return null;
		}
		String alias = table.group(2);
		String filter = where >= 0 && where < connect ? seg.substring(where + 5, connect).trim() : null;
		String connectBy = seg.substring(connect + 10, start);
		String startWith = seg.substring(start + 10, end).trim();
		List<String> link = new ArrayList<String>();
		String levelLimit = null;
		for (String c : H2Dialect.splitAnd(connectBy)) {
			if (LEVEL.matcher(c).find()) {
				levelLimit = LEVEL.matcher(c).replaceAll("P_.LEVEL_ + 1");
			} else {
				link.add(PRIOR.matcher(c).replaceAll("P_.").trim());
			}
		}
		String select = seg.substring(0, from);
		List<String> roots = new ArrayList<String>();
		Matcher root = ROOT.matcher(select);
		StringBuffer outSelect = new StringBuffer();
		while (root.find()) {
			roots.add(root.group(1));
			root.appendReplacement(outSelect, alias + ".ROOT" + (roots.size() - 1) + "_");
		}
		root.appendTail(outSelect);
		List<String> columns = new ArrayList<String>();
		Matcher used = Pattern.compile("(?i)(?<![\\w.])" + Pattern.quote(alias) + "\\s*\\.\\s*(\\w+)").matcher(seg);
		while (used.find()) {
			String column = used.group(1).toUpperCase(Locale.ROOT);
			if (!columns.contains(column)) {
				columns.add(column);
			}
		}
		List<String> names = new ArrayList<String>(columns);
		List<String> anchor = new ArrayList<String>();
		List<String> step = new ArrayList<String>();
		for (String c : columns) {
			anchor.add(alias + "." + c);
			step.add(alias + "." + c);
		}
		names.add("LEVEL_");
		anchor.add("1");
		step.add("P_.LEVEL_ + 1");
		for (int i = 0; i < roots.size(); i++) {
			names.add("ROOT" + i + "_");
			anchor.add(roots.get(i));
			step.add("P_.ROOT" + i + "_");
		}
		String t = table.group(1);
		String cte = name + "(" + String.join(", ", names) + ") AS (SELECT " + String.join(", ", anchor) + " FROM " + t + " " + alias
				+ " WHERE " + startWith + " UNION ALL SELECT " + String.join(", ", step) + " FROM " + t + " " + alias + ", " + name
				+ " P_ WHERE " + String.join(" AND ", link) + (levelLimit == null ? "" : " AND " + levelLimit) + ")";
		String reader = LEVEL.matcher(outSelect.toString()).replaceAll(alias + ".LEVEL_") + " FROM " + name + " " + alias
				+ (filter == null ? "" : " WHERE " + LEVEL.matcher(filter).replaceAll(alias + ".LEVEL_"))
				+ (order < 0 ? "" : " " + LEVEL.matcher(seg.substring(order)).replaceAll(alias + ".LEVEL_"));
		return new String[] { cte, reader.toLowerCase(Locale.ROOT).startsWith(" ") ? reader.trim() : reader };
	}
}
