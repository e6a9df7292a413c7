/*
 * Stand-in for the host framework: the drill key and the sort keys (by position) of the To Do
 * entry that an error of a unit makes.
 */
package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.Id;

public abstract class AbstractToDoProperties {

	private final Id drillKey;
	private final String[] sortKeyNames;
	private final String[] sortKeyValues;

	protected AbstractToDoProperties(int sortKeyCount, Id drillKey) {
		this.drillKey = drillKey;
		this.sortKeyNames = new String[sortKeyCount];
		this.sortKeyValues = new String[sortKeyCount];
	}

	protected void addSortKey(int position, String name, String value) {
		sortKeyNames[position] = name;
		sortKeyValues[position] = value;
	}

	public Id getDrillKey() {
		return drillKey;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("drill key ").append(drillKey);
		for (int i = 0; i < sortKeyNames.length; i++) {
			text.append(", ").append(sortKeyNames[i]).append('=').append(sortKeyValues[i]);
		}
		return text.toString();
	}
}
