/*
 * Builds the list of characteristics to show for a meter replacement field activity. It queries
 * the types linked to activity type MTRREP, joined to their descriptions. read takes the meter id
 * and meter configuration type from the header, fetchFACharValues fills the shared list, and read
 * returns the root element holding it. Required rows are kept with their predefined or ad hoc
 * value. Other rows are kept only for the meter id, for AC_M_REP, or for type codes matched to the
 * configuration. Each kept row carries a label naming the branch that filled it.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmFACharValueService extends CmFACharValueService_Gen {

	private Logger logger = LoggerFactory.getLogger(CmFACharValueService.class);

	/**
	 * Both elements are instance fields shared by read and fetchFACharValues. The list is created
	 * from dataElement and added to rootElement, which read returns. dataElement is then
	 * reassigned to each new list entry as rows are processed.
	 */
	DataElement rootElement = new DataElement();
	DataElement dataElement = new DataElement();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("CmFACharValueService.read()");
		String meterId = getInputHeader().get(STRUCTURE.HEADER.MTR_ID);
		String mtrConfigType = getInputHeader().get(STRUCTURE.HEADER.MTR_CONFIG_TY_CD);
		// fetchFACharValues fills rootElement as a side effect and returns nothing, so it must run
		// before rootElement is returned.
		fetchFACharValues(meterId, mtrConfigType);
		return rootElement;

	}

	private void fetchFACharValues(String meterId, String mtrConfigTy) {
		logger.info("CmFACharValueService.fetchFACharValues()");
		// These labels are written to CHAR_TYPE_LBL. DFV goes to a required row with a predefined
		// value and to the ICTR, IPTR, LCTR and LPTR rows. ADV goes to a required row using its ad
		// hoc value and to the other configuration rows. FKV goes to the meter id row.
		String charVal = "", charTypeCd = "", adhocVal = "", preDefLbl = "DFV", adhocLbl = "ADV", fkLbl = "FKV";

		ItemList<DataElement> rootlist = dataElement.newList(STRUCTURE.list_FA_CHAR_VAL_LIST.name);
		// There is no ORDER BY, so rows arrive in whatever order the database returns them.
		// SORT_SEQ is only copied through as SEQ_NUM.
		String tableQuery = "select a.sort_seq, a.char_type_cd, b.descr, a.char_val,  a.adhoc_char_val, a.required_sw  "
				+ "from ci_chty_faty a, ci_char_type_l b  where a.fa_type_cd = 'MTRREP'  and a.char_type_cd = b.char_type_cd";
		PreparedStatement psQuery = createPreparedStatement(tableQuery);
		List<SQLResultRow> list = psQuery.list();
		if (list.size() > 0) {
			// Fetch Default Char Values If available
			for (SQLResultRow row : list) {

				// An exception while reading or placing one row is logged, and only that row is
				// skipped; the loop carries on with the rest.
				try {
					// Data Element values
					String requiredSW = row.getString("REQUIRED_SW").trim();
					BigInteger seq = row.getInteger("SORT_SEQ");
					charTypeCd = row.getString("CHAR_TYPE_CD").trim();
					charVal = row.getString("CHAR_VAL").trim();
					adhocVal = row.getString("ADHOC_CHAR_VAL").trim();
					String descr = row.getString("DESCR");
					// Required rows are listed whatever the meter configuration is.
					if (requiredSW.equalsIgnoreCase("Y")) {
						// Required CharValues
						dataElement = rootlist.newDataElement();
						dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
						dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
						dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
						// The predefined value wins over the ad hoc one. For example, charVal "X"
						// with adhocVal "Y" is shown as X labelled DFV. A blank charVal with
						// adhocVal "Y" is shown as Y labelled ADV.
						if (!isBlankOrNull(charVal)) {

							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, preDefLbl);

						} else if (isBlankOrNull(charVal) && !isBlankOrNull(adhocVal)) {
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, adhocVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
						} else {
							// With neither value set, the loop moves on without setting a value or
							// label and without calling addList.
							continue;
						}
						rootElement.addList(rootlist);

					} else {

						// Fetch Default values for list of Values defined in char
						// type

						if (isBlankOrNull(charVal)) {
							// A blank predefined value becomes "*", so every non-required entry
							// below gets a non-blank value.
							charVal = "*";
						}
						// Only the first matching branch applies, and a non-required row matching
						// none of them is left out. The meter id row ignores the table value and
						// takes the meter id from the header, labelled FKV. The later branches
						// depend on the configuration type: SIMPLE lists only CC12KWH, while SIMKW
						// and NET_METER also list CC12KW.
						if (charTypeCd.equals("METERID")) {
							dataElement = rootlist.newDataElement();
							charVal = meterId;
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, fkLbl);
							rootElement.addList(rootlist);
						} else if (charTypeCd.equals("AC_M_REP")) {
							// AC_M_REP is listed for every configuration, with its predefined
							// value or "*", labelled ADV.
							dataElement = rootlist.newDataElement();
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("SIMPLE") && charTypeCd.equals("CC12KWH")) {

							dataElement = rootlist.newDataElement();
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("SIMKW")
								&& (charTypeCd.equals("CC12KWH") || charTypeCd.equals("CC12KW"))) {
							dataElement = rootlist.newDataElement();
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("NET_METER")
								&& (charTypeCd.equals("CC12KWH") || charTypeCd.equals("CC12KW"))) {
							dataElement = rootlist.newDataElement();
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("NET_MET_KVAH")
								&& (charTypeCd.equals("CC12KWH") || charTypeCd.equals("CC12KVA")
										|| charTypeCd.equals("CC12KVAH"))) {
							// NET_MET_KVAH and KVAHCFG list the same three codes, with CC12KVA and
							// CC12KVAH in place of CC12KW.
							dataElement = rootlist.newDataElement();
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							rootElement.addList(rootlist);
						} else if (mtrConfigTy.equals("KVAHCFG")
								&& (charTypeCd.equals("CC12KWH") || charTypeCd.equals("CC12KVA")
										|| charTypeCd.equals("CC12KVAH"))) {

							dataElement = rootlist.newDataElement();
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							rootElement.addList(rootlist);

						} else if (mtrConfigTy.equals("HT-TOU") && (charTypeCd.equals("CC12KWH")
								|| charTypeCd.equals("CC12KVA") || charTypeCd.equals("CC120617")
								|| charTypeCd.equals("CC121722") || charTypeCd.equals("CC122206"))) {

							// Each of the two HT configurations lists CC12KWH and CC12KVA plus its
							// own further codes.
							dataElement = rootlist.newDataElement();
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							rootElement.addList(rootlist);

						} else if (mtrConfigTy.equals("HT-NEW_TOU") && (charTypeCd.equals("CC12KWH")
								|| charTypeCd.equals("CC12KVA") || charTypeCd.equals("CC120511")
								|| charTypeCd.equals("CC121117") || charTypeCd.equals("CC121723")
								|| charTypeCd.equals("CC122305"))) {

							dataElement = rootlist.newDataElement();
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, adhocLbl);
							rootElement.addList(rootlist);

						} else if (((mtrConfigTy.equals("HT-TOU") || mtrConfigTy.equals("HT-NEW_TOU"))
								&& (charTypeCd.equals("ICTR") || charTypeCd.equals("IPTR") || charTypeCd.equals("LCTR")
										|| charTypeCd.equals("LPTR")))) {

							// For either HT configuration, these four codes are labelled DFV
							// rather than ADV, unlike the other configuration rows.
							dataElement = rootlist.newDataElement();
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.SEQ_NUM, seq);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_CD, charTypeCd);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.DESCR, descr);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_VAL, charVal);
							dataElement.put(STRUCTURE.list_FA_CHAR_VAL_LIST.CHAR_TYPE_LBL, preDefLbl);
							rootElement.addList(rootlist);
						}
					}
				} catch (Exception e) {
					logger.error(e);

				}

			}

		}

	}
}
