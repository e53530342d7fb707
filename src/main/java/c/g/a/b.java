package c.g.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Names the request class whose fields make up the parameters of an API interface call.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface b {
    Class<?> value();
}
