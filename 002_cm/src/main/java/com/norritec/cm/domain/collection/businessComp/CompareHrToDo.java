package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;

import java.util.Comparator;

class CompareHrToDo implements Comparator<ToDoEntry>
{

	/* Orders ToDo entries by completed date/time, most recent first */
	
	public int compare(ToDoEntry o1, ToDoEntry o2)
	{
		// Both entries need a completed date/time, since it is dereferenced here. Equal times
		// return 0.
		if(o1.getCompletedDatetime().compareTo(o2.getCompletedDatetime())>0)
		{
			return -1;
		}else if (o1.getCompletedDatetime().compareTo(o2.getCompletedDatetime())<0)
		{
			return 1;
		}
		else
		return 0;
	}
	
 }
