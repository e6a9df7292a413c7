/*
 * Abstract base reading three required soft parameters: index 0 a severance event type id and
 * index 1 a severance process template id, each resolved to its entity and checked to exist, and
 * index 2 a characteristic type code kept as text. validateParameterTypes calls all three getters,
 * so a missing or unknown value is reported by name and index.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType_Id;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate_Id;

public abstract class CmCreateReConnSeveranceProcess_Gen extends AbstractAlgorithmComponent implements
        CmCreateReConnSeveranceProcess {

    ///CLOVER:OFF
    public final SeveranceEventType getSeveranceEventType() {
        String idValue = getSoftParameter(0);
        if (idValue == null) {
            reportRequiredParameter("severanceEventType", 0);
        }
        // The id string is wrapped and resolved; validateSoftEntityExists then reports the
        // parameter when no entity is found for it.
        SeveranceEventType_Id id = new SeveranceEventType_Id(idValue);
        SeveranceEventType severanceEventType = id.getEntity();
        validateSoftEntityExists("severanceEventType", 0, id, severanceEventType);

        return severanceEventType;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final SeveranceProcessTemplate getSevProcTemp() {
        String idValue = getSoftParameter(1);
        if (idValue == null) {
            reportRequiredParameter("sevProcTemp", 1);
        }
        SeveranceProcessTemplate_Id id = new SeveranceProcessTemplate_Id(idValue);
        SeveranceProcessTemplate sevProcTemp = id.getEntity();
        validateSoftEntityExists("sevProcTemp", 1, id, sevProcTemp);

        return sevProcTemp;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    public final String getSevProcCharType() {
        String result = getSoftParameter(2);
        if (result == null) {
            reportRequiredParameter("sevProcCharType", 2);
        }

        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    protected final void validateParameterTypes() {
        getSeveranceEventType();
        getSevProcTemp();
        // Index 2 is only checked for presence; whether it names a real characteristic type is not
        // checked here.
        getSevProcCharType();
    }
    ///CLOVER:ON
}
