/*
 * Generates a source file for each type that has fields marked with the getter, setter or
 * identifying annotations. Each call to process first groups the marked fields by their enclosing
 * type in annotatedClasses, then writes one subclass per type. The subclass is named after the
 * type with "Dev" removed, and it holds a no-arg constructor, the getters and setters, and equals
 * and hashCode built from the identifying fields. Member code for each field comes from
 * AnnotationHandler instances looked up at run time.
 */
package nl.selvatec.client.util.annotations.processor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

import nl.selvatec.client.util.FileUtil;
import nl.selvatec.client.util.annotationhandlers.ASEqualsHandler;
import nl.selvatec.client.util.annotationhandlers.ASGetterHandler;
import nl.selvatec.client.util.annotationhandlers.ASHashcodeHandler;
import nl.selvatec.client.util.annotationhandlers.ASSetterHandler;
import nl.selvatec.client.util.annotationhandlers.AnnotationHandler;
import nl.selvatec.client.util.annotationhandlers.AnnotationUtils;
import nl.selvatec.client.util.annotations.ASGetter;
import nl.selvatec.client.util.annotations.ASIdentifying;
import nl.selvatec.client.util.annotations.ASSetter;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;

/**
 * Creates a subclass with
 * <ul>
 * <li>getter methods</li>
 * <li>setter methods</li>
 * <li>the equals method (using all identifying/key fields)</li>
 * <li>the hashcode method (using all identifying/key fields)</li>
 * </ul>.
 */
@SupportedAnnotationTypes(value = {"nl.selvatec.client.util.annotations.ASGetter"})
@SupportedSourceVersion(value = SourceVersion.RELEASE_6)
public class ASAnnotationProcessor extends AbstractProcessor {

    // One entry per enclosing type, in first-seen order. The list lives as long as the processor
    // instance, so entries from earlier rounds stay in it.
    List<AnnotatedClass> annotatedClasses = new ArrayList<AnnotatedClass>();
    
    @Override
    public boolean process(Set annotations, RoundEnvironment roundEnv) {

        // Although only the getter annotation is declared as supported, the round is also queried
        // for the setter and identifying annotations, because getElementsAnnotatedWith accepts any
        // annotation type.
        for (Element element : roundEnv.getElementsAnnotatedWith(ASGetter.class)) {

            // The cast assumes the annotated element is a field declared directly inside a type,
            // so its enclosing element is that type.
            final TypeElement clazz = (TypeElement) element.getEnclosingElement();

            // The same field may be recorded here and again in the setter or identifying loops,
            // once in each list.
            AnnotatedClass annotatedClass = getAnnotatedClazz(clazz);
            annotatedClass.addGetterField(element);
        }

        for (Element element : roundEnv.getElementsAnnotatedWith(ASSetter.class)) {
            
            final TypeElement clazz = (TypeElement) element.getEnclosingElement();
            
            AnnotatedClass annotatedClass = getAnnotatedClazz(clazz);
            annotatedClass.addSetterField(element);
        }    
        
        for (Element element : roundEnv.getElementsAnnotatedWith(ASIdentifying.class)) {
            
            final TypeElement clazz = (TypeElement) element.getEnclosingElement();
            
            AnnotatedClass annotatedClass = getAnnotatedClazz(clazz);
            annotatedClass.addIdentifyingField(element);
        }
        
        
        for (AnnotatedClass annotatedClass : annotatedClasses) {

            try {
                final TypeElement clazz = annotatedClass.getClazz();
                
                // Every occurrence of "Dev" is removed, including any in package names; for
                // example a.b.PersonDev becomes a.b.Person before being passed to
                // FileUtil.getPath, and ".java" is then appended.
                final String qualifiedSourceFileName = clazz.getQualifiedName().toString().replace("Dev", "");
                final String dest = FileUtil.getPath(qualifiedSourceFileName) + ".java";
                
                final File destFile = new File(dest);
                final String sourceFileName = clazz.getSimpleName().toString().replace("Dev", "");
                
                // If the file cannot be opened, the FileNotFoundException is caught at the outer
                // catch, and this type is skipped while the loop goes on to the next one.
                final FileOutputStream out = new FileOutputStream(destFile);
                try {
                    AnnotationUtils.writeLicense(out);
                    // The package line takes the enclosing element's string form, which names the
                    // package for a top-level type.
                    out.write(("package " + clazz.getEnclosingElement() + ";\n").getBytes());
                    out.write("\n".getBytes());
                    out.write("    /** GENERATED CLASS */\n".getBytes());
                    // For PersonDev this writes "public class Person extends PersonDev", so the
                    // original type must be extendable.
                    out.write(("public class " + sourceFileName + " extends " + clazz.getSimpleName() + " {\n").getBytes());
                    out.write("\n".getBytes());
                    
                    // The public no-arg constructor calls the superclass's no-arg constructor
                    // implicitly, so that constructor must be reachable from the generated class.
                    out.write(("    public " + sourceFileName + "(){}\n").getBytes());
                    
                    // Each handler call writes the code for one field element straight into out,
                    // in the order the fields were collected.
                    AnnotationHandler getterAnnotationHandler = getAnnotationHandler(ASGetterHandler.class);
                    for (Element getterAnnotatedElement : annotatedClass.getGetterFields()) {
                        getterAnnotationHandler.handle(out, getterAnnotatedElement);
                    }
                    
                    AnnotationHandler setterAnnotationHandler = getAnnotationHandler(ASSetterHandler.class);
                    for (Element setterAnnotatedElement : annotatedClass.getSetterFields()) {
                        setterAnnotationHandler.handle(out, setterAnnotatedElement);
                    }
                    
                    AnnotationHandler equalsAnnotationHandler = getAnnotationHandler(ASEqualsHandler.class);
                    try {
                        
                        // The generated equals first delegates to super.equals, then checks for
                        // null and an exact class match. It casts obj to the generated type as the
                        // local "other", which the handler output for each identifying field can
                        // compare against. It returns true only if none of those checks return
                        // false first.
                        out.write("@Override\n".getBytes());
                        out.write("public boolean equals(Object obj) {\n".getBytes());
                        out.write("    if(!super.equals(obj)){\n".getBytes());
                        out.write("        return false;\n".getBytes());
                        out.write("    }\n".getBytes());
                        out.write("\n".getBytes());
                        out.write("    if (obj == null) {\n".getBytes());
                        out.write("        return false;\n".getBytes());
                        out.write("    }\n".getBytes());
                        out.write("\n".getBytes());
                        out.write("    if (getClass() != obj.getClass()) {\n".getBytes());
                        out.write("        return false;\n".getBytes());
                        out.write("    }\n".getBytes());
                        out.write("\n".getBytes());
                        out.write(("    final " + sourceFileName + " other = (" + sourceFileName + ") obj;\n").getBytes());
                        
                        // With no identifying fields, equals reduces to the super, null and class
                        // checks.
                        for (Element identifyingAnnotatedElement : annotatedClass.getIdentifyingFields()) {
                            equalsAnnotationHandler.handle(out, identifyingAnnotatedElement);
                        }

                        out.write("\n".getBytes());
                        out.write("    return true;\n".getBytes());
                        out.write("}\n".getBytes());

                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                    
                    AnnotationHandler hashCodeAnnotationHandler = getAnnotationHandler(ASHashcodeHandler.class);
                    try {
                        
                        out.write("@Override\n".getBytes());
                        out.write("public int hashCode() {\n".getBytes());
                        // The hash starts from super.hashCode(). Handler output is placed between
                        // the declaration and the return, so it can update the local "hash".
                        out.write("    int hash = super.hashCode();\n".getBytes());

                        for (Element identifyingAnnotatedElement : annotatedClass.getIdentifyingFields()) {
                            hashCodeAnnotationHandler.handle(out, identifyingAnnotatedElement);
                        }

                        out.write("\n".getBytes());
                        out.write("    return hash;\n".getBytes());
                        out.write("}\n".getBytes());

                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                    }                 
                    
                    // closes the generated class body
                    out.write("}\n".getBytes());
                } catch (IOException ex) {
                    // Any write failure outside the equals and hashCode blocks ends writing for
                    // this type, and the finally block still closes the stream.
                    Exceptions.printStackTrace(ex);
                } finally {
                    try {
                        out.close();
                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            } catch (FileNotFoundException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        // Returning true claims the supported annotation, so other processors are not offered it.
        return true;
    }

    // Queries the default Lookup for all AnnotationHandler instances on every call and returns the
    // first whose class is the requested class or one of its superclasses. For example, an
    // ASGetterHandler instance matches ASGetterHandler.class. It returns null when nothing
    // matches.
    private AnnotationHandler getAnnotationHandler(Class annotationHandlerToFind) {
        Collection<? extends AnnotationHandler> annotationHandlers = Lookup.getDefault().lookupAll(AnnotationHandler.class);
        for (AnnotationHandler annotationHandler : annotationHandlers) {
            if (annotationHandler.getClass().isAssignableFrom(annotationHandlerToFind)) {
                return annotationHandler;
            }
        }
        return null;
    }

    // Finds the entry for clazz by a linear scan using equals. If there is none, it creates an
    // entry and appends it, so each type gets exactly one entry in annotatedClasses.
    private AnnotatedClass getAnnotatedClazz(final TypeElement clazz) {

        AnnotatedClass returnAnnotatedClass = null;
        
        for (AnnotatedClass annotatedClass : annotatedClasses) {
            if (annotatedClass.getClazz().equals(clazz)) {
                returnAnnotatedClass = annotatedClass;
                break;
            }
        }
        
        if (returnAnnotatedClass == null) {
            returnAnnotatedClass = new AnnotatedClass(clazz);
            annotatedClasses.add(returnAnnotatedClass);
        }        
        
        return returnAnnotatedClass;
    }

    // Collects the marked field elements of one type in three separate lists, kept in the order
    // they were added. The writer in process reads these lists to emit the subclass.
    private class AnnotatedClass {

        private List<Element> getterFields = new ArrayList<Element>();
        private List<Element> setterFields = new ArrayList<Element>();
        
        private List<Element> identifyingFields = new ArrayList<Element>();
        
        /**
         * Set once in the constructor and used both as the grouping key and as the superclass of
         * the generated type.
         */
        private TypeElement clazz = null;

        public AnnotatedClass(TypeElement clazz) {
            this.clazz = clazz;
        }

        public void addGetterField(Element element) {
            getterFields.add(element);
        }

        public void addSetterField(Element element) {
            setterFields.add(element);
        }
        
        public void addIdentifyingField(Element element) {
            identifyingFields.add(element);
        }

        public TypeElement getClazz() {
            return clazz;
        }

        public List<Element> getGetterFields() {
            return getterFields;
        }
        
        public List<Element> getSetterFields() {
            return setterFields;
        }
        
        /**
         * The getter returns the live list, which process iterates twice, once for equals and once
         * for hashCode.
         */
        public List<Element> getIdentifyingFields() {
            return identifyingFields;
        }        
    }
}
