/*
 * Serves a read request that lists the characteristic types set up for a field activity type,
 * giving each a value and a label, filtered by the meter and meter configuration type in the
 * request header. read pulls the three header values and calls fetchFACharValues only when all are
 * non-empty. That method queries the characteristic type definitions joined to their descriptions
 * and appends one list element per accepted row. The two methods share the instance fields
 * rootElement, which read returns, and dataElement, which first creates the output list and is
 * then reused for each row's element.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

/**
 * 
 * This is Main Class for CM-FetchFAChar Service
 * 
 */
public class CmFetchFACharValueService extends CmFetchFACharValueService_Gen {

	/**
	 * Create Logger instance.
	 */
	private Logger logger = LoggerFactory.getLogger(CmFetchFACharValueService.class);
	
	/**
	 * Created with the service instance and returned by read. Rows reach it only through
	 * fetchFACharValues, so when the header is incomplete or no row is accepted, read adds no list
	 * to it.
	 */
	DataElement rootElement = new DataElement();
	/**
	 * Starts as an empty element whose only job is to create the output list. fetchFACharValues
	 * then reassigns it to each new row element, so after a call it refers to the last row built.
	 */
	DataElement dataElement = new DataElement();	
	
	/**
	 * Method : READ<br>
	 * Reads the field activity characteristic values for the given meter,
	 * meter configuration type and field activity type.<br>
	 * @param header Passed header.
	 * @return rootElement Element.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		logger.info("CmFetchFACharValueService.read()");

		String meterId = getInputHeader()
				.get(CmFetchFACharValueService_Gen.STRUCTURE.HEADER.MTR_ID);
		String mtrConfigType = getInputHeader()
				.get(CmFetchFACharValueService_Gen.STRUCTURE.HEADER.MTR_CONFIG_TY_CD);
		String faTypeCd = getInputHeader()
				.get(CmFetchFACharValueService_Gen.STRUCTURE.HEADER.FA_TYPE_CD);
		
		logger.info("CmFetchFACharValueService.read() :: meterId " + meterId
				+ " mtrConfigType " + mtrConfigType + " faTypeCd " + faTypeCd);

		// All three values are required. If any is empty or null, no query runs and read returns
		// rootElement without adding a list.
		if (!isEmptyOrNull(meterId) && !isEmptyOrNull(mtrConfigType)
				&& !isEmptyOrNull(faTypeCd)) {

			fetchFACharValues(meterId, mtrConfigType, faTypeCd);

		}
	
		return rootElement;
		
	}	
	
	/**
	 * Runs the characteristic query for faTypeCd and turns each row into an output element under
	 * two rule sets. A row flagged required is kept whenever it has a predefined or adhoc value.
	 * An optional row is kept only for METERID or AC_M_REP, or for a type code paired with the
	 * given meter configuration type. A row matching no rule is dropped without any log entry.
	 */
	private void fetchFACharValues(String meterId, String mtrConfigTy,
			String faTypeCd) {
		logger.info("CmFetchFACharValueService.fetchFACharValues()");
		
		String charVal = "";
		String charTypeCd = "";
		String adhocVal = "";
		// Labels written to CHAR_TYPE_LBL: preDefLbl for a required row's CHAR_VAL and for the HT
		// transformer codes, adhocLbl for ADHOC_CHAR_VAL and most optional rows, and fkLbl only
		// when the meter id replaces the value.
		String preDefLbl = "DFV";
		String adhocLbl = "ADV";
		String fkLbl = "FKV";
		
		// One list is created before the query, and every accepted row becomes an element in it;
		// the list is added to rootElement only when some row is accepted.
		ItemList<DataElement> rootlist = dataElement.newList(
				CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.name);
		
		//query field
		String tableQuery = "select a.sort_seq, a.char_type_cd, b.descr, a.char_val,  a.adhoc_char_val, a.required_sw "
				+ " from ci_chty_faty a, ci_char_type_l b "
				+ " where a.fa_type_cd = :faTYpeCd "
				+ " and a.char_type_cd = b.char_type_cd";
		
		PreparedStatement psQuery = createPreparedStatement(tableQuery);
		// The bind name must match :faTYpeCd in the query text exactly, including its case; the
		// code is wrapped as a field activity type id for binding.
		psQuery.bindId("faTYpeCd", (StringId) new FieldActivityType_Id(faTypeCd));
		
		List<SQLResultRow> list = psQuery.list();
		// An empty result adds nothing, so the response carries no list.
		if (list.size() > 0) {
			for (SQLResultRow row : list) {
				// Any exception while reading or building one row is caught below and logged, and
				// the loop goes on to the next row, so one bad row does not fail the whole read.
				try {					
					// Values are trimmed before they are compared or put in the output; DESCR is
					// passed on as read.
					String requiredSW = row.getString("REQUIRED_SW").trim();
					BigInteger seq = row.getInteger("SORT_SEQ");
					charTypeCd = row.getString("CHAR_TYPE_CD").trim();
					charVal = row.getString("CHAR_VAL").trim();
					adhocVal = row.getString("ADHOC_CHAR_VAL").trim();
					String descr = row.getString("DESCR");
					
					// Required rows: a row with neither value is skipped, and CHAR_VAL takes
					// priority over ADHOC_CHAR_VAL. For example, a blank CHAR_VAL with
					// ADHOC_CHAR_VAL "5" gives an element with value "5" and label ADV.
					if (requiredSW.equalsIgnoreCase("Y")) {
						if (isBlankOrNull(charVal) && isBlankOrNull(adhocVal)) {
							continue;
						}
						dataElement = rootlist.newDataElement();
						dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
						dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
						dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
						if (!isBlankOrNull(charVal)) {
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, preDefLbl);
						}else if(isBlankOrNull(charVal) && !isBlankOrNull(adhocVal)){
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, adhocVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
						}else{
							//Scenario when charVal and adhocChar Val is blank				
							continue;
						}
						
						rootElement.addList(rootlist);
					}else{
						// Optional rows: a blank predefined value becomes "*" before the type
						// checks. Every optional element built below therefore carries the stored
						// value or "*", except METERID, whose value is replaced.
						if (isBlankOrNull(charVal)) {
							charVal = "*";
						}				
								
						// The branches are tested in order and the first match wins. METERID and
						// AC_M_REP therefore apply under every configuration type, while each
						// later branch also needs a matching mtrConfigTy.
						if (charTypeCd.equals("METERID")) {
							dataElement = rootlist.newDataElement();
							// The stored value is discarded, and the meter id from the request
							// header is sent under fkLbl.
							charVal = meterId;
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, fkLbl);
							
							rootElement.addList(rootlist);

						} 
						else if (charTypeCd.equals("AC_M_REP")) {
							dataElement = rootlist.newDataElement();
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							
							rootElement.addList(rootlist);

						} else if (mtrConfigTy.equals("SIMPLE")
								&& charTypeCd.equals("CC12KWH")) {
							// SIMPLE accepts only CC12KWH. For example, an optional CC12KW row
							// with a blank CHAR_VAL is dropped under SIMPLE, but under SIMKW it
							// yields value "*" with label ADV.
							dataElement = rootlist.newDataElement();
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("SIMKW")
								&& (charTypeCd.equals("CC12KWH") || charTypeCd
										.equals("CC12KW"))) {
							// SIMKW and NET_METER accept the same two codes, and NET_MET_KVAH and
							// KVAHCFG below accept the same three.
							dataElement = rootlist.newDataElement();
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("NET_METER")
								&& (charTypeCd.equals("CC12KWH") || charTypeCd
										.equals("CC12KW"))) {
							dataElement = rootlist.newDataElement();
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);

							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("NET_MET_KVAH")
								&& (charTypeCd.equals("CC12KWH")
										|| charTypeCd.equals("CC12KVA") || charTypeCd
											.equals("CC12KVAH"))) {
							dataElement = rootlist.newDataElement();
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("KVAHCFG")
								&& (charTypeCd.equals("CC12KWH")
										|| charTypeCd.equals("CC12KVA") || charTypeCd
											.equals("CC12KVAH"))) {
							dataElement = rootlist.newDataElement();
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("HT-TOU")
								&& (charTypeCd.equals("CC12KWH")
										|| charTypeCd.equals("CC12KVA")
										|| charTypeCd.equals("CC120617")
										|| charTypeCd.equals("CC121722") || charTypeCd
											.equals("CC122206"))) {
							// HT-TOU and HT-NEW_TOU each accept CC12KWH and CC12KVA plus their own
							// extra codes; a code from one list is dropped under the other
							// configuration type.
							dataElement = rootlist.newDataElement();
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("HT-NEW_TOU")
								&& (charTypeCd.equals("CC12KWH")
										|| charTypeCd.equals("CC12KVA")
										|| charTypeCd.equals("CC120511")
										|| charTypeCd.equals("CC121117")
										|| charTypeCd.equals("CC121723") || charTypeCd
											.equals("CC122305"))) {
							dataElement = rootlist.newDataElement();
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							
							rootElement.addList(rootlist);
						} else if ((mtrConfigTy.equals("HT-TOU") || mtrConfigTy
								.equals("HT-NEW_TOU"))
								&& (charTypeCd.equals("ICTR")
										|| charTypeCd.equals("IPTR")
										|| charTypeCd.equals("LCTR") || charTypeCd
											.equals("LPTR"))) {
							// Under either HT configuration type, ICTR, IPTR, LCTR and LPTR are
							// the only optional codes sent with preDefLbl rather than adhocLbl.
							dataElement = rootlist.newDataElement();
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(CmFetchFACharValueService_Gen.STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, preDefLbl);
							
							rootElement.addList(rootlist);
						}
					}
				} catch (Exception e) {
					// Only logs and continues; nothing is rethrown, so the caller gets no sign
					// that a row was skipped because of an error.
					logger.error(e);
				}
			
			}
		}
		
	}
}
