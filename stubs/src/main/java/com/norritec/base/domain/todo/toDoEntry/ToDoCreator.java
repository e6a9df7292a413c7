/*
 * Stand-in for the host framework: the host's component that creates a To Do entry with its
 * sort keys, drill keys, characteristics and message parameters.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.support.context.SessionHolder;

public interface ToDoCreator extends BusinessComponent {

	public void setToDoDTO(ToDoEntry_DTO toDoEntry);

	public void addSortKeyValue(ToDoSortKeyType sortKeyType, String value);

	public void addDrillKeyValue(ToDoDrillKeyType drillKeyType, String value);

	public void addAdhocCharacteristic(CharacteristicType characteristicType, String value);

	public void addForeignKeyCharacteristic(CharacteristicType characteristicType, Object entity);

	public void addMessageParameter(String value);

	/** Inserts the entry and everything added to it; returns the new entry. */
	public ToDoEntry create();

	public static class Factory {

		public static ToDoCreator newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ToDoCreator.class);
		}
	}
}
