/*
 * Exposes the algorithm's three soft parameters. Positions 0 and 1 come back as raw strings for
 * the next and current status. Position 2 is resolved to a characteristic type and checked with
 * validateSoftEntityExists. validateParameterTypes reads all three so configuration problems
 * surface together.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAckBOQAutoTrans_Gen extends AbstractAlgorithmComponent implements CmAckBOQAutoTrans {

    public CmAckBOQAutoTrans_Gen() {
        super();
    }

	public final String getNextStatus() {

        String result = this.getSoftParameter(0);

        return result;
    }

	public final String getCurrentStatus() {

        String result = this.getSoftParameter(1);

        return result;
    }

	public final CharacteristicType getAckBOQ() {

        String idValue = this.getSoftParameter(2);

        // A missing third parameter yields null without any validation, so the characteristic is
        // optional and callers must handle a null result.
        if(idValue==null)
        {
        return null;
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType AckBOQ = id.getEntity();
        this.validateSoftEntityExists("AckBOQ", 2, id, AckBOQ);

        return AckBOQ;
    }

    protected final void validateParameterTypes() {

        this.getNextStatus();
        this.getCurrentStatus();
        this.getAckBOQ();
    }
}
