/*
 * Reports whether a meter read is used by any bill segment whose status is frozen or freezable,
 * putting "YES" or "No" into METERREAD_CHECK. The meter read is taken from the MR_ID header key.
 * When that key is blank, it is taken from the meter read that owns the register read named by
 * REG_READ_ID. One query then links that meter read's register reads to bill segments.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMMeterReadCheck extends CMMeterReadCheck_Gen {
  public static Logger logger = LoggerFactory.getLogger(CMMeterReadCheck.class);

  String mrId = null;

  String regReadId = null;

  MeterRead_Id meterRead_ID = null;

  String meterReadCheck = null;

  DataElement rootElement;

  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {
    rootElement = new DataElement();
    mrId = getInputHeader().get(CMMeterReadCheck_Gen.STRUCTURE.HEADER.MR_ID);
    String query = null;
    Query q = null;
    // The REG_READ_ID fallback runs only when MR_ID is blank. If both keys are blank, the blank
    // mrId is still bound to the query.
    if (isBlankOrNull(mrId)) {
      regReadId = getInputHeader().get(CMMeterReadCheck_Gen.STRUCTURE.HEADER.REG_READ_ID);
      if (!isBlankOrNull(regReadId)) {
        RegisterRead_Id registerReadId = new RegisterRead_Id(regReadId);
        mrId = registerReadId.getEntity().getMeterRead().getId().getIdValue().trim();
      }
    }
    // A register read matches when it is either the start or the end reading of a bill segment
    // read.
    query = " from BillSegmentRegisterRead bsegRead ,  BillSegment bseg , MeterRead mr , RegisterRead regRead "
        + " where bsegRead.id.billSegment = bseg.id  "
        + " and ( bseg.billSegmentStatus=:flg1 or bseg.billSegmentStatus=:flg2 ) "
        + " and ( bsegRead.endRegisterReadingId = regRead.id or bsegRead.startRegisterReadId = regRead.id )"
        + " and mr.id = regRead.meterRead and mr.id = :mrId";

    q = createQuery(query);

    q.bindId("mrId", new MeterRead_Id(mrId));
    q.bindLookup("flg1", BillSegmentStatusLookup.constants.FROZEN);
    q.bindLookup("flg2", BillSegmentStatusLookup.constants.FREEZABLE);
    q.addResult("bsegid", "bseg.id");

    // Any single matching row is enough for "YES". The two results differ in letter case, so
    // callers must compare exactly.
    if (q.list().size() > 0) {
      meterReadCheck = "YES";
    }
    else {
      meterReadCheck = "No";
    }
    rootElement.put(CMMeterReadCheck_Gen.STRUCTURE.METERREAD_CHECK, meterReadCheck);
    return rootElement;
  }

}
