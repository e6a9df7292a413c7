/*
 * Copies each characteristic of a completed field activity onto the meter installed at the
 * activity's service point and onto one of that meter's equipment items. invoke first gets the
 * meter configuration from service point meter history, takes its meter, and picks an item,
 * preferring equipment whose item type is MODEM. For each field activity characteristic it checks
 * whether the characteristic type allows the meter (METR) or item (ITEM) entity, then either
 * updates that target's row effective today or inserts a new row dated today. The four private
 * writers share one pattern: fill a DTO with the ad hoc, predefined or foreign key value the type
 * allows, check the ad hoc value, then create or save.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicEntity;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.MeterEquipment;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmFACharsOnMeterCharForFaCompl_Impl extends CmFACharsOnMeterCharForFaCompl_Gen
    implements FieldActivityTypeFaCompletionAlgorithmSpot {
  public static Logger logger = LoggerFactory.getLogger(CmFACharsOnMeterCharForFaCompl_Impl.class);
  
  /**
   * Set by setFieldActivity and read by invoke, so the setter must be called first; invoke
   * dereferences it on its first line.
   */
  FieldActivity fieldActivity;

  @Override
  public void setFieldActivity(FieldActivity fieldActivity) {
    this.fieldActivity = fieldActivity;
  }

  @Override
  public void invoke() {
    logger.info(new StringBuilder("Filed Activity:").append(fieldActivity.getId()).append("\'s FA chars going to add to Sp Meter").toString());
    ServicePoint servicePoint = fieldActivity.getServicePoint();
    logger.info(new StringBuilder("service Point:").append(servicePoint).toString());
    Meter meter = null;
    Item item = null;
    // Selects only the meter configuration of service point meter history rows for this service
    // point whose removalMeterReadId equals a single space.
    Query q = createQuery(" from ServicePointMeterHistory spMtr where spMtr.servicePoint=:spId and spMtr.removalMeterReadId=\' \' ");
    q.bindId("spId", (StringId)servicePoint.getId());
    q.addResult("meterConfigId", "spMtr.meterConfiguration");
    // When no row matches, meter and item stay null, both entity flags below stay false, and the
    // loop over characteristics writes nothing.
    if (q.listSize() > 0L) {
      // Only the first row is used if several match; it is the meterConfiguration result bound
      // above.
      MeterConfiguration mtrConfig = (MeterConfiguration)q.firstRow();
      logger.info(new StringBuilder("meter Configuration Id:").append(mtrConfig.getId()).toString());
      meter = mtrConfig.getMeter();
      logger.info(new StringBuilder("meter Id:").append(meter.getId()).toString());
      // After this loop, item holds the modem equipment if there is one; otherwise it holds the
      // equipment returned last by the set iterator, which depends on set order.
      Iterator i = meter.getEquipments().asSet().iterator();
      while(i.hasNext()){
    	  MeterEquipment equip =((MeterEquipment)i.next());
    	  logger.info(new StringBuilder("Equipment Name >>>>>>>>>...").append(equip.getId().getEntityName()).toString());
    	  // The item type id is trimmed before comparing, so a padded MODEM code still matches.
    	  if(equip.fetchIdEquipment().getItemType().getId().getIdValue().trim().equals("MODEM")){
    		  item= equip.fetchIdEquipment();
    		  break;
    		  
    	  }
    	  item= equip.fetchIdEquipment();
      }
    }      
    Iterator faCharIter = fieldActivity.getCharacteristics().asSet().iterator();
    while (faCharIter.hasNext()) {
    	FieldActivityCharacteristic faChar =(FieldActivityCharacteristic)faCharIter.next();
    	boolean isCharTypeHavingMeterEntity=false;
    	boolean isCharTypeHavingItemEntity=false;
    	// Scans the entities the characteristic type is defined for; a flag is set only if the
    	// matching target (meter or item) was found, and both flags can be true, in which case the
    	// same value is written to both.
    	Iterator i= faChar.fetchIdCharacteristicType().getEntities().asSet().iterator();
    	while(i.hasNext()){
    		CharacteristicEntity entity=((CharacteristicEntity)i.next());
    		logger.info(new StringBuilder("Fetch Id fa Char as string").append(entity.fetchIdCharacteristicEntity().toString()).toString());

    		if(entity.fetchIdCharacteristicEntity().toString().equals("METR")){
    			if(meter!=null)
    			isCharTypeHavingMeterEntity=true;
    		}
    		if(entity.fetchIdCharacteristicEntity().toString().equals("ITEM")){
    			if(item!=null)
    			isCharTypeHavingItemEntity=true;
    		}
    	}
    	 // If the meter has several rows of this characteristic type, a row dated today is chosen;
    	 // otherwise the last one iterated wins, not necessarily the latest effective date.
    	 MeterCharacteristic_Id mtrCharId = null;
    	 if(isCharTypeHavingMeterEntity){
	         Iterator mtrCharIter = meter.getCharacteristics().asSet().iterator();
	         while (mtrCharIter.hasNext()) {
	           MeterCharacteristic mtrChar = (MeterCharacteristic)mtrCharIter.next();
	           if (mtrChar.fetchIdCharacteristicType().equals(faChar.fetchIdCharacteristicType())) {
	             mtrCharId = mtrChar.getId();
	             if (mtrChar.fetchIdEffectiveDate().equals(getSystemDateTime().getDate()))
	               break;
	           }
	         } 
	     } 
    	  ItemCharacteristic_Id itemCharId = null;
	      if(isCharTypeHavingItemEntity){
	         Iterator itemCharIter = item.getCharacteristics().asSet().iterator();
	         while (itemCharIter.hasNext()) {
	           ItemCharacteristic itemChar = (ItemCharacteristic)itemCharIter.next();
	           if (itemChar.fetchIdCharacteristicType().equals(faChar.fetchIdCharacteristicType())) {
	             itemCharId = itemChar.getId();
	             if (itemChar.fetchIdEffectiveDate().equals(getSystemDateTime().getDate()))
	               break;
	           }
	        }
	      }
	      // For the meter: no row of this type means insert; a selected row dated today is updated
	      // in place; a row dated any other day leads to a new row dated today. For example, with
	      // rows dated only on earlier days, the loop ends without break, mtrCharId points to one
	      // of them, its date differs from today, and a new row is added.
	      if (mtrCharId == null  && isCharTypeHavingMeterEntity) {
	          setNewMeterCharacteristic(meter, faChar);
	        } else {
	          if(isCharTypeHavingMeterEntity){
		          // The date is checked again because the loop may have ended without break,
		          // leaving mtrCharId on a row from another day.
		          if (isCharTypeHavingMeterEntity &&  mtrCharId.getEntity().fetchIdEffectiveDate().equals(getSystemDateTime().getDate())) {
		              updateMeterCharacteristicValue(mtrCharId, faChar);
		          } else {
		              setNewMeterCharacteristic(meter, faChar);
		          }
	          }
	        }
	      // Same three-way choice as for the meter, applied to the chosen item's characteristics.
	      if (itemCharId == null  && isCharTypeHavingItemEntity) {
	          setNewItemCharacteristic(item, faChar);
	        } else  {
	        	if(isCharTypeHavingItemEntity){
	              if (isCharTypeHavingItemEntity &&  itemCharId.getEntity().fetchIdEffectiveDate().equals(getSystemDateTime().getDate())) {
	                  updateItemCharacteristicValue(itemCharId, faChar);
	              } else {                  
	                  setNewItemCharacteristic(item, faChar);
	              }
	        	}
	        }
    }
    logger.info(fieldActivity.getId() + " \'s All charcateristics added to Meter?item caharcteristics");

  }

  /**
   * Creates a meter characteristic keyed by meter, characteristic type and today's date; invoke
   * reaches this only when no row of that type dated today was found, since any such row makes the
   * search loop break and leads to an update instead.
   */
  private void setNewMeterCharacteristic(Meter meter, FieldActivityCharacteristic faChar) {
	  logger.info(new StringBuilder("Characteristic Type").append(faChar.fetchIdCharacteristicType()).toString());
    MeterCharacteristic_DTO mtrChar_Dto = new MeterCharacteristic_DTO();
    MeterCharacteristic_Id mtrCharId = new MeterCharacteristic_Id(meter.getId(), faChar.fetchIdCharacteristicType().getId(), getSystemDateTime().getDate());
    mtrChar_Dto.setId((EntityId)mtrCharId);
    // Each value kind is copied only if the characteristic type allows it, so kinds the type does
    // not allow stay unset on the new row.
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue())
      mtrChar_Dto.setAdhocCharacteristicValue(faChar.getAdhocCharacteristicValue());
    // Each check reads the field activity's ad hoc value whatever the type's value kind is.
    validateCharacteristicValue(faChar);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue())
      mtrChar_Dto.setCharacteristicValue(faChar.getCharacteristicValue());
    validateCharacteristicValue(faChar);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue())
      mtrChar_Dto.setCharacteristicValueForeignKey1(faChar.getCharacteristicValueForeignKey1());
    validateCharacteristicValue(faChar);
    // Any exception from newEntity is printed and not rethrown, so invoke goes on to the next
    // characteristic.
    try {
      mtrChar_Dto.newEntity();
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }

  /**
   * Updates an existing meter row dated today; getDTO starts from its current values, so a value
   * kind the type does not allow keeps what was stored.
   */
  private void updateMeterCharacteristicValue(MeterCharacteristic_Id mtrCharId, FieldActivityCharacteristic faChar) {
    MeterCharacteristic mtrChar = mtrCharId.getEntity();
    MeterCharacteristic_DTO mtrChar_Dto = mtrChar.getDTO();
    mtrChar_Dto.setId((EntityId)mtrCharId);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue())
      mtrChar_Dto.setAdhocCharacteristicValue(faChar.getAdhocCharacteristicValue());
    validateCharacteristicValue(faChar);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue())
      mtrChar_Dto.setCharacteristicValue(faChar.getCharacteristicValue());
    validateCharacteristicValue(faChar);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue())
      mtrChar_Dto.setCharacteristicValueForeignKey1(faChar.getCharacteristicValueForeignKey1());
    validateCharacteristicValue(faChar);
    // Writing the DTO back applies the changed values to the existing entity.
    mtrChar.setDTO((DataTransferObject)mtrChar_Dto);
  }

  /**
   * Item counterpart of setNewMeterCharacteristic, keyed by item, characteristic type and today's
   * date, with the same value copying, checks and exception handling.
   */
  private void setNewItemCharacteristic(Item item, FieldActivityCharacteristic faChar) {
    ItemCharacteristic_DTO itemChar_Dto = new ItemCharacteristic_DTO();
    ItemCharacteristic_Id itemCharId = new ItemCharacteristic_Id(item.getId(), faChar.fetchIdCharacteristicType().getId(), getSystemDateTime().getDate());
    itemChar_Dto.setId((EntityId)itemCharId);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue())
      itemChar_Dto.setAdhocCharacteristicValue(faChar.getAdhocCharacteristicValue());
    validateCharacteristicValue(faChar);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue())
      itemChar_Dto.setCharacteristicValue(faChar.getCharacteristicValue());
    validateCharacteristicValue(faChar);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue())
      itemChar_Dto.setCharacteristicValueForeignKey1(faChar.getCharacteristicValueForeignKey1());
    validateCharacteristicValue(faChar);
    try {
      itemChar_Dto.newEntity();
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }

  /**
   * Item counterpart of updateMeterCharacteristicValue; the DTO taken from the existing row keeps
   * any value that the type's allowed kinds do not overwrite.
   */
  private void updateItemCharacteristicValue(ItemCharacteristic_Id itemCharId, FieldActivityCharacteristic faChar) {
    ItemCharacteristic itemChar = itemCharId.getEntity();
    ItemCharacteristic_DTO mtrChar_Dto = itemChar.getDTO();
    mtrChar_Dto.setId((EntityId)itemCharId);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue())
      mtrChar_Dto.setAdhocCharacteristicValue(faChar.getAdhocCharacteristicValue());
    validateCharacteristicValue(faChar);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue())
      mtrChar_Dto.setCharacteristicValue(faChar.getCharacteristicValue());
    validateCharacteristicValue(faChar);
    if (faChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue())
      mtrChar_Dto.setCharacteristicValueForeignKey1(faChar.getCharacteristicValueForeignKey1());
    validateCharacteristicValue(faChar);
    itemChar.setDTO((DataTransferObject)mtrChar_Dto);
  }

  /**
   * Reports invalidCharValue through addError when the trimmed ad hoc value contains an asterisk,
   * for example " 12*3 "; a value without one adds no message.
   */
  private void validateCharacteristicValue(FieldActivityCharacteristic fieldActivityCharacteristic) {
    if (fieldActivityCharacteristic.getAdhocCharacteristicValue().trim().contains("*"))
      addError(MessageRepository.invalidCharValue()); 
  }
}
