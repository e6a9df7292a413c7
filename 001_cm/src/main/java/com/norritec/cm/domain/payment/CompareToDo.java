/*
 * Orders to-do entries by completed date-time, latest first: when lhs is later, compare returns
 * -1, which places lhs ahead.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;

import java.util.Comparator;

class CompareToDo implements Comparator<ToDoEntry> {

  @Override
public int compare(ToDoEntry lhs, ToDoEntry rhs) {
    if (lhs.getCompletedDatetime().compareTo(rhs.getCompletedDatetime()) > 0)
      return -1;
    else if (lhs.getCompletedDatetime().compareTo(rhs.getCompletedDatetime()) < 0)
      return 1;
    return 0;
  }
}
