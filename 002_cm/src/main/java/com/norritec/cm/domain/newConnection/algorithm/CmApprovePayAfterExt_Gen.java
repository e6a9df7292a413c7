/*
 * Reads two optional soft parameters, at positions 0 and 1, as characteristic types. An absent
 * parameter gives null. Otherwise the entity is loaded and checked with validateSoftEntityExists.
 * validateParameterTypes calls both getters so that both parameters are checked.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters of the enter-status algorithm: the bill characteristic
 * type and the off cycle bill id characteristic type.
 */
public abstract class CmApprovePayAfterExt_Gen extends AbstractAlgorithmComponent implements CmApprovePayAfterExt {
public final CharacteristicType getBillChar() {
String idValue = getSoftParameter(0);

if (idValue == null) {
return null;
}

CharacteristicType_Id id = new CharacteristicType_Id(idValue);
CharacteristicType billChar = id.getEntity();

validateSoftEntityExists("billChar", 0, id, billChar);

return billChar;
}

public final CharacteristicType getOffCycleBillId() {
String idValue = getSoftParameter(1);

if (idValue == null) {
return null;
}

CharacteristicType_Id id = new CharacteristicType_Id(idValue);
CharacteristicType offCycleBillId = id.getEntity();

validateSoftEntityExists("offCycleBillId", 1, id, offCycleBillId);

return offCycleBillId;
}

@Override
protected final void validateParameterTypes() {
getBillChar();
getOffCycleBillId();
}
}
