/*
 * Renders Java source fragments for a state machine from FreeMarker templates found on the
 * classpath. The constructor sets where templates load from and which object wrapper is used. Each
 * public method loads one named .ftl file, fills a map with the values that template expects, and
 * hands both to processTemplate, which renders into a fresh string. A missing template or a
 * rendering error is logged, and the method returns null, or an empty string in the guard case.
 */
package kcode.statexmi2java.codegenerator.templates;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ITemplator implementation with freemarker as templating engine.
 */
public class TemplatorFreeMarker implements ITemplator {

	protected final Logger logger = LoggerFactory.getLogger(TemplatorFreeMarker.class);

	/**
	 * Built once in the constructor and shared by every render call, so the template location
	 * cannot change after construction.
	 */
	protected Configuration tmplCfg;

	/**
	 * Templates are loaded through the given loaderClass from templateSubDir.
	 * @param loaderClass
	 */
	public TemplatorFreeMarker(Class<?> loaderClass, String templateSubDir) {
		this.tmplCfg = new Configuration();
		tmplCfg.setClassForTemplateLoading(loaderClass, templateSubDir);
		tmplCfg.setObjectWrapper(new DefaultObjectWrapper());
	}

	@Override
	public String getTransitionCode(String classname,String guard, String effectCode) {
		try {
			Template tmpl = this.tmplCfg.getTemplate("transitionfromto.ftl");
		    Map<Object,Object> tmplData = new HashMap();
		    tmplData.put("classname", classname);
		    tmplData.put("extendsclassname", "StateTransition");
		    
		    // Guard code goes first, then effect code; with both arguments null the template still
		    // receives an empty string, not null.
		    String classinner = "";
		    if (guard != null) {
		    	// For an empty guard, or when the guard template cannot be loaded,
		    	// getTransitionGuardCode returns "", so nothing is added.
		    	classinner += getTransitionGuardCode(guard);
		    }
		    if (effectCode != null) {
		    	classinner += effectCode;
		    }
			tmplData.put("classinner", classinner);
			return processTemplate(tmpl, tmplData);
		} catch (IOException exc) {
		    logger.error("could not find template");
		    logger.debug(Arrays.toString(exc.getStackTrace()));
		    return null;
		}
	}

	/**
	 * Renders the guard template into a fragment that getTransitionCode places ahead of the effect
	 * code. A null or empty guard returns "" without loading any template.
	 */
	public String getTransitionGuardCode(String guard) {
		if ((guard == null) || (guard.isEmpty()))
			return "";
		try {
				Template tmpl = this.tmplCfg.getTemplate("transitionfromtoguard.ftl");
				Map<Object, Object> tmplData = new HashMap<Object, Object>();
				tmplData.put("guard", guard);
				return processTemplate(tmpl, tmplData);
			} catch (IOException exc) {
				logger.error("Could not find template");
				logger.debug(Arrays.toString(exc.getStackTrace()));
			}
		return "";
	}

	@Override
	public String getStateCode(String stateName) {
		// Passes a null classinner, so state.ftl receives that key with no value.
		return getStateCode(stateName,null);
	}
	
	@Override
	public String getStateCode(String stateName, String classinner){
		try {
		    Template tmpl = this.tmplCfg.getTemplate("state.ftl");
		    Map<Object,Object> tmplData = new HashMap();
		    tmplData.put("classname", stateName);
		    tmplData.put("classinner", classinner);
			return processTemplate(tmpl, tmplData);
		} catch (IOException exc) {
		    logger.error("could not find template");
		    logger.debug(Arrays.toString(exc.getStackTrace()));
		}
		return null;
	}

	@Override
	public String getTriggerEnumCode(List<String> triggers) {
		try {
			Template tmpl = this.tmplCfg.getTemplate("trigger.ftl");
			StringBuilder vals = new StringBuilder();
			// Builds one comma-separated list; for example, ["door open", "close"] becomes
			// "DOOROPEN, CLOSE". Spaces are removed so each trigger name is written as a single
			// word, and an empty list gives "".
			for (int i=0; i<triggers.size();i++) {
				if (i!=0) {
					vals.append(", ");
				}
				vals.append(triggers.get(i).replaceAll(" ", "").toUpperCase());
			}
			Map<Object,Object> tmplData = new HashMap();
			tmplData.put("enumvalues", vals.toString());
			return processTemplate(tmpl, tmplData);
		} catch (IOException exc) {
			logger.error("could not find template");
			logger.debug(Arrays.toString(exc.getStackTrace()));
			return null;
		}
	}

	@Override
	public String getStateIDEnumCode(List<String> stateClassNames) {
		try {
			Template tmpl = this.tmplCfg.getTemplate("stateid.ftl");
			StringBuilder vals = new StringBuilder();
			for (int i=0; i<stateClassNames.size();i++) {
				// Index 0 is written without a separator; ["Idle", "Run"] becomes "IDLE, RUN".
				// Unlike trigger names, spaces are not removed here.
				switch (i) {
				case 0: 
					vals.append(stateClassNames.get(i).toUpperCase());
					break;
				default:
					vals.append(", "  + stateClassNames.get(i).toUpperCase());
				}
			}
			Map<Object,Object> tmplData = new HashMap();
			tmplData.put("enumvalues", vals.toString());
			return processTemplate(tmpl, tmplData);
		} catch (IOException exc) {
			logger.error("could not find template");
			logger.debug(Arrays.toString(exc.getStackTrace()));
			return null;
		}
	}

	@Override
	public String getStateFactoryCode(String createStatesCode, String createTransitionsCode, String initialStateID) {
		try {
			Template tmpl = this.tmplCfg.getTemplate("statefactory.ftl");
		    Map<Object,Object> tmplData = new HashMap();
		    // The factory class name is fixed, so every call renders a class with the same name.
		    tmplData.put("classname", "StateFactoryConcrete");
		    tmplData.put("createstates", createStatesCode);
		    tmplData.put("createstatestransitions", createTransitionsCode);
		    tmplData.put("initialstateid",initialStateID);
			return processTemplate(tmpl, tmplData);
		} catch (IOException exc) {
		    logger.error("could not find template");
		    logger.debug(Arrays.toString(exc.getStackTrace()));
			return null;
		}
	}

	// MAIN freemarker template processing impl:
	protected String processTemplate(Template tmpl, Map<Object,Object> data) {
	    // A new writer is created on each call, so renders do not share output.
	    Writer outStrWr = new StringWriter();
		try {
			tmpl.process(data, outStrWr);
			return outStrWr.toString();
		} catch (TemplateException e) {
			logger.error("TemplateException processing template");
			logger.debug(Arrays.toString(e.getStackTrace()));
		} catch (IOException exc) {
			logger.error("IOException processing template");
			logger.debug(Arrays.toString(exc.getStackTrace()));
		}
		// Only reached after a TemplateException or an IOException, which callers see as a null
		// result.
		return null;
	}
}
