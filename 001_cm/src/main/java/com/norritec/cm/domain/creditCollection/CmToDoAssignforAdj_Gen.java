package com.norritec.cm.domain.creditCollection;

import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

/**
 * @generated
 */

@SuppressWarnings("all")
public abstract class CmToDoAssignforAdj_Gen extends AbstractAlgorithmComponent implements CmToDoAssignforAdj {

    /**
     * @generated
     */
    public final String getUserGrouptToFwd() {
        String result = getSoftParameter(0);
        return result;
    }

    /**
     * @generated
     */
    public final String getUserGroupToAssign() {
        String result = getSoftParameter(1);
        return result;
    }

    /**
     * @generated
     */
    public final ToDoType getToDoTypetoCreate() {
        String idValue = getSoftParameter(2);
        if (idValue == null) {
            reportRequiredParameter("toDoTypetoCreate", 2);
        }
        ToDoType_Id id = new ToDoType_Id(idValue);
        ToDoType toDoTypetoCreate = (ToDoType) id.getEntity();
        validateSoftEntityExists("toDoTypetoCreate", 2, id, toDoTypetoCreate);
        return toDoTypetoCreate;
    }

    /**
     * @generated
     */
    protected final void validateParameterTypes() {
        getUserGrouptToFwd();
        getUserGroupToAssign();
        getToDoTypetoCreate();
    }

}
