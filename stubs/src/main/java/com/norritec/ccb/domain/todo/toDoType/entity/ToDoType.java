/*
 * Stand-in for the host framework: a to do type under the customer-information layer's name. It is
 * the to do type entity (com.norritec.base.domain.todo.toDoType.ToDoType, table CI_TD_TYPE): the
 * entity's key names this interface, so every to do type the store hands out is one of these.
 */
package com.norritec.ccb.domain.todo.toDoType.entity;

public interface ToDoType extends com.norritec.base.domain.todo.toDoType.ToDoType {
}
