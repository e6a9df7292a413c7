/*
 * Orders to do entries by completed date and time, latest first: a later entry sorts before an
 * earlier one, and equal times give 0.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;

import java.util.Comparator;

class CompareToDo implements Comparator<ToDoEntry> {

  @Override
  public int compare(ToDoEntry o1, ToDoEntry o2) {
    if (o1.getCompletedDatetime().compareTo(o2.getCompletedDatetime()) > 0) {
      return -1;
    }
    else if (o1.getCompletedDatetime().compareTo(o2.getCompletedDatetime()) < 0) {
      return 1;
    }
    return 0;

  }
}
