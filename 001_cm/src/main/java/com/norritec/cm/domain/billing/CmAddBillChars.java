package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

import java.util.List;

import org.dom4j.Element;

/**
 *	This Algorithm is used to Complete Bill and Add Bill Characteristics at Bill post processing
 *
 */

public interface CmAddBillChars extends BusinessComponent,CustomerClassPostBillCompletionAlgorithmSpot {

	/**
	 * The bill must be set before invoke, which works on that bill.
	 */
	public void setBill(Bill bill);// Sets Bill for which bill characteristic is to be attached	
	public void invoke(); // Executes the particular algorithm 
	public CharacteristicType getBillCharTypeName(String s);
	
	public void getMeterDetail(Account account);	
	/**
	 * Gives billed units as XML elements for the account.
	 */
	public List<Element> getBilledUnits(Account_Id accountID);
}
