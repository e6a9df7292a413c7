/*
 * Copies CRE_DTTM into ARS_DT on the CI_FT row whose FT_ID arrives in the request header. read
 * fetches the id, logs it, runs one bound UPDATE and returns a new DataElement with nothing added
 * to it.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMArrearDateUpdate extends CMArrearDateUpdate_Gen {
  DataElement rootElement;
  
  String ftId;
  
  public static Logger logger =LoggerFactory.getLogger(CMArrearDateUpdate.class);

  @Override protected DataElement read(PageHeader Header) throws ApplicationError {
    
    rootElement = new DataElement();
    
    ftId = getInputHeader().get(STRUCTURE.HEADER.FT_ID);
    
    logger.info("ftId >>>>>>>>> "+ftId);
      
    
    // The value is copied inside the database, so no date is computed in Java or passed from it.
    PreparedStatement updateArrearDate = createPreparedStatement("UPDATE CI_FT SET ARS_DT=CRE_DTTM WHERE FT_ID=:f1");
    
    updateArrearDate.bindString("f1", ftId, "FT_ID");
    
    updateArrearDate.executeUpdate();
    
    return rootElement;
  }
}
