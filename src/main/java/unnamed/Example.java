/*
 * Runs four demonstrations in turn from main and prints what each returns: connecting two widgets'
 * anchors, looking up a cipher suite by name, copying a temporary file with progress reports, and
 * checking subtyping both ways between List<String> and Collection<out Any>.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Prints what a few of the library's jobs return.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        LayoutWidget button = new LayoutWidget();
        button.debugName = "button";
        LayoutWidget label = new LayoutWidget();
        label.debugName = "label";
        // Links the label's left anchor to the button's right anchor with a margin of 16; the next
        // line prints the anchor, its target and its margin.
        label.leftAnchor.connect(button.rightAnchor, 16);
        System.out.println("anchor " + label.leftAnchor + " -> " + label.leftAnchor.target + ", margin " + label.leftAnchor.getMargin());

        ClassicTypeChecker.createCipherSuite(ClassicTypeChecker.variantOne, "TLS_AES_128_GCM_SHA256");
        // The suite is registered under the TLS_ prefix but looked up under SSL_; the printed name
        // shows which suite the lookup returns.
        TlsCipherSuite suite = ClassicTypeChecker.variantOne.cipherSuiteForName("SSL_AES_128_GCM_SHA256");
        System.out.println("SSL_AES_128_GCM_SHA256 finds suite " + suite.name);

        File input = File.createTempFile("example", ".in");
        File output = File.createTempFile("example", ".out");
        Files.write(input.toPath(), new byte[20000]);
        // A one-element array lets the clock lambda change the time, since lambdas capture only
        // effectively final locals; each call moves it on by 60.
        long[] clock = {0};
        try (FileInputStream in = new FileInputStream(input); FileOutputStream out = new FileOutputStream(output)) {
            FileCopyTask copy = new FileCopyTask(in, out, () -> clock[0] += 60,
                    (taskId, total, totalBytes) -> System.out.println("copy " + taskId + ": " + total + " of " + totalBytes + " bytes"),
                    "example", input.length(), null);
            // runBlocking runs the copy as a coroutine and blocks main until it ends; both streams
            // close only after it returns.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, copy);
        }
        System.out.println("copied " + output.length() + " bytes");
        input.delete();
        output.delete();

        TypeConstructorNode collection = new TypeConstructorNode("Collection", TypeConstructorNode.CLASS);
        new TypeConstructorRef(collection, "E", VarianceKind.OUT);
        TypeConstructorNode list = new TypeConstructorNode("List", TypeConstructorNode.CLASS);
        TypeConstructorRef listElement = new TypeConstructorRef(list, "E", VarianceKind.OUT);
        // Declares List's supertype as Collection applied invariantly to List's own parameter E.
        list.supertypes.add(new SimpleTypeRef(collection, false, new TypeArgumentRef(VarianceKind.INV, listElement.type(false))));
        SimpleTypeRef string = new SimpleTypeRef(new TypeConstructorNode("String", TypeConstructorNode.CLASS, true), false);
        SimpleTypeRef sub = new SimpleTypeRef(list, false, new TypeArgumentRef(VarianceKind.INV, string));
        SimpleTypeRef sup = new SimpleTypeRef(collection, false, new TypeArgumentRef(VarianceKind.OUT, new SimpleTypeRef(TypeConstructorNode.ANY, false)));
        // Both checks below share one state taken from the shared type checker context.
        TypeCheckState state = SharedInstances.typeCheckerContext.newTypeCheckState();
        System.out.println(sub + " <: " + sup + " is " + ClassicTypeChecker.isSubtypeArgument(ClassicTypeChecker.variantOne, state, sub, sup));
        System.out.println(sup + " <: " + sub + " is " + ClassicTypeChecker.isSubtypeArgument(ClassicTypeChecker.variantOne, state, sup, sub));
    }
}
