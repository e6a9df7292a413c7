/*
 * Turns the algorithm's three soft parameters into characteristic types: positions 0, 1 and 2 give
 * the FSA, fixed-charge and master service agreement type characteristics. Each getter reads its
 * parameter, loads the entity by that id and passes both to validateSoftEntityExists with the
 * slot's name and position, so an id that resolves to no entity is reported against that slot.
 * validateParameterTypes calls all three getters so every slot is checked in one pass.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMNCSyncDate_Gen extends AbstractAlgorithmComponent implements CMNCSyncDate {

    public CMNCSyncDate_Gen() {
        super();
    }

	public final CharacteristicType getFSASATypeChar() {

        String idValue = this.getSoftParameter(0);

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType FSASATypeChar = id.getEntity();
        this.validateSoftEntityExists("FSASATypeChar", 0, id, FSASATypeChar);

        return FSASATypeChar;
    }

	public final CharacteristicType getFCSATypeChar() {

        String idValue = this.getSoftParameter(1);

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType FCSATypeChar = id.getEntity();
        this.validateSoftEntityExists("FCSATypeChar", 1, id, FCSATypeChar);

        return FCSATypeChar;
    }

	public final CharacteristicType getMasterSATypeChar() {

        String idValue = this.getSoftParameter(2);

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType MasterSATypeChar = id.getEntity();
        this.validateSoftEntityExists("MasterSATypeChar", 2, id, MasterSATypeChar);

        return MasterSATypeChar;
    }

    protected final void validateParameterTypes() {

        this.getFSASATypeChar();
        this.getFCSATypeChar();
        this.getMasterSATypeChar();
    }
}
