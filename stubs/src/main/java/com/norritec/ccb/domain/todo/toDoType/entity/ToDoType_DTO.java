/*
 * Stand-in for the host framework: the values of a to do type under the customer-information
 * layer's name; the store makes one for each to do type it loads (the key names that layer's
 * interface). It is the to do type's DTO (com.norritec.base.domain.todo.toDoType.ToDoType_DTO).
 */
package com.norritec.ccb.domain.todo.toDoType.entity;

public class ToDoType_DTO extends com.norritec.base.domain.todo.toDoType.ToDoType_DTO {
}
