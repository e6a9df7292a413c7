/*
 * Holds the three-part machine key (discom, machineId, effEndDt) and converts it to and from a
 * column-keyed map. Both public constructors route values through the private setters, which
 * validate the text parts and uppercase them. Keys typed in different case therefore end up with
 * the same stored value.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SbmMachine_Id extends EntityCompositeId<SbmMachine> {
  /**
   * Shared key instance that SbmMachine_Per hands to the base class when values are set from a
   * DTO.
   */
  public static final SbmMachine_Id NULL = new SbmMachine_Id("", "", null);

  /**
   * Column keys in the same order used by toMap and the map constructor; exposed through
   * getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("DISCOM");
    constructorFields.add("MACHINE_ID");
    constructorFields.add("EFF_END_DT");
  }

  private String _discom;

  private String _machineId;

  private Date _effEndDt;

  public SbmMachine_Id(String discom, String machineId, Date effEndDt) {
    setDiscom(discom);
    setMachineId(machineId);
    setEffEndDt(effEndDt);
  }

  /**
   * Reads each part by column name. A missing key yields null, and a value of the wrong type
   * throws ClassCastException.
   */
  public SbmMachine_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    setDiscom((String) valuePairs.get("DISCOM"));
    setMachineId((String) valuePairs.get("MACHINE_ID"));
    setEffEndDt((Date) valuePairs.get("EFF_END_DT"));
  }

  private SbmMachine_Id() {
  }

  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps DISCOM, MACHINE_ID and EFF_END_DT in insertion order.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("DISCOM", this._discom);
    map.put("MACHINE_ID", this._machineId);
    map.put("EFF_END_DT", this._effEndDt);
    return map;
  }

  public String getDiscom() {
    return this._discom;
  }

  private void setDiscom(String value) {
    this._discom = validateAndFormatStringComponent("DISCOM                        ", value, 10, true);
    // Uppercasing follows validation and leaves null as null; for example "ab12" is stored as
    // "AB12".
    this._discom = (this._discom == null) ? null : this._discom.toUpperCase();
  }

  public String getMachineId() {
    return this._machineId;
  }

  private void setMachineId(String value) {
    this._machineId = validateAndFormatStringComponent("MACHINE_ID                    ", value, 50, true);
    this._machineId = (this._machineId == null) ? null : this._machineId.toUpperCase();
  }

  public Date getEffEndDt() {
    return this._effEndDt;
  }

  private void setEffEndDt(Date value) {
    this._effEndDt = value;
  }

  public String getEntityName() {
    return "sbmMachine";
  }

  public String[] getManyToOneProperties() {
    return new String[0];
  }

  public String[] getSimpleProperties() {
    return new String[] { "discom", "machineId", "effEndDt" };
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<>();
    return props;
  }

  public Class<SbmMachine> getEntityInterface() {
    return SbmMachine.class;
  }
}
