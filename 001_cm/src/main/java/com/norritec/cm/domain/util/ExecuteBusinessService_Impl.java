/*
 * Builds a request document whose root element is the service name, adds one child element for
 * each map entry, and dispatches it through BusinessServiceDispatcher. request, response and root
 * are instance fields, and each executeBS call replaces all three. loadRoot writes into the root
 * created by the most recent executeBS, so it relies on that call having run first. ifAcctIDExists
 * checks the shape of the response.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ExecuteBusinessService_Impl extends GenericBusinessComponent implements ExecuteBusinessService {
	private final static Logger logger = LoggerFactory.getLogger(ExecuteBusinessService_Impl.class);
	Document request = null;
    Document response = null;
	Element root = null;
	
	
	public Document executeBS(String serviceName, HashMap<String,String> rootElements){
		
		request = DocumentHelper.createDocument();
		root = request.addElement( serviceName );
		if (rootElements != null && rootElements.size()>0)
		{
			loadRoot(rootElements);
		}
		response = BusinessServiceDispatcher.execute(request);
		
		return response;
		
	}
	public boolean ifAcctIDExists(String serviceName,HashMap<String, String> rootElements)
		{
			boolean flag = false;
			Document result = executeBS(serviceName,rootElements) ;
		
		    // The result is true only when the first child of the response root is named
		    // "Results". Any other first child, such as a fault element, gives false.
		    Element root =(Element) result.getRootElement().elements().get(0);
		  
			if (root.getName().equals("Results"))
			{
				flag = true;
		       
			}
		    return flag;
		}
	public void loadRoot(HashMap<String, String> rootElements)
	{
		Iterator keyValuePairs = rootElements.keySet().iterator();
		  for ( ; keyValuePairs.hasNext() ; ){
		   String key = (String) keyValuePairs.next();
		   // HashMap iteration order is unspecified, so the child elements may appear in a
		   // different order from the one the map was filled in.
		   root.addElement(key).addText(rootElements.get(key));
		  System.out.println("key: " + key + " value: " + rootElements.get(key));
		  }
	}


}
