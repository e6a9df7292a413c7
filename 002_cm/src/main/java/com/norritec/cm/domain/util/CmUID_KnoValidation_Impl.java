/*
 * Checks the length of a person ID string against its ID type. invoke compares the type's id with
 * two fixed codes. For "KNO" the trimmed string must be 11 or 12 characters long, and for "UID
 * CARD" exactly 12. Any other type passes unchecked. A failure is recorded through addError rather
 * than thrown, and a pass is only logged. Both setters must run before invoke, because neither
 * field is checked for null.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.idType.entity.IdType;
import com.norritec.ccb.domain.admin.idType.IdTypeIdFormatAlgorithmSpot;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmUID_KnoValidation_Impl
  extends CmUID_KnoValidation_Gen
  implements IdTypeIdFormatAlgorithmSpot
{
  private static final Logger logger = LoggerFactory.getLogger(CmUID_KnoValidation_Impl.class);
  Person_Id pid = null;
  String perId = null;
  IdType idtype = null;
  
  public Bool getIsPersonIdValid()
  {
    return null;
  }
  
  public void setIdType(IdType paramIdType)
  {
    idtype = paramIdType;
  }
  
  public void setPersonIdString(String paramString)
  {
    perId = paramString;
  }
  
  public void invoke()
  {
    // Builds the two type ids to compare against; equality is by id value.
    IdType_Id id = idtype.getId();
    IdType_Id uid = new IdType_Id("UID CARD");
    IdType_Id kno = new IdType_Id("KNO");
    
    if (id.equals(kno))
    {
      // Only the trimmed length is tested. For example, " 12345678901 " trims to 11 characters and
      // passes, while a 10-character string fails.
      if ((perId.trim().length() < 11) || (perId.trim().length() > 12))
      {
    	  addError(MessageRepository.invalid("KNO should be of 11 or 12 digit"));
        
      }
      else {
        logger.info("ok-----------------------");
      }
      
    }
    
    // This is a separate if rather than an else; at most one branch matches, since the two ids
    // differ.
    if (id.equals(uid))
    {
      if (perId.trim().length() == 12)
      {
        logger.info("ok-----------------------");
      }
      else { addError(MessageRepository.invalid("adhaar id should be of 12 digit")); }
    }
    

  }
}
