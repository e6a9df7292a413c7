/*
 * Stand-in for the host framework: a thread worker that says, for a unit in error, the To Do
 * properties (drill key and sort keys) of the error; the runner reports them with the error.
 */
package com.norritec.base.api.batch;

public interface ToDoCreatingThreadWorker<P extends AbstractToDoProperties> {

	P createToDoProperties(ThreadWorkUnit unit);
}
