package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;

import java.util.Comparator;

/**
 * Orders entries by completed datetime with the latest first. Equal times compare as 0.
 */
class CompareToDo implements Comparator<ToDoEntry> {
	@Override
	public int compare(ToDoEntry o1, ToDoEntry o2) {
		if (o1.getCompletedDatetime().compareTo(o2.getCompletedDatetime()) > 0) {
			return -1;
		} else if (o1.getCompletedDatetime().compareTo(o2.getCompletedDatetime()) < 0) {
			return 1;
		} else {
			return 0;
		}
	}
}
