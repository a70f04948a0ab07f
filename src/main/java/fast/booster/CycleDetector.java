package fast.booster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Orders components so that each comes after the components it depends on.
 */
final class CycleDetector {

    /**
     * @throws CyclicDependencyException if the components depend on each other in a cycle
     */
    static List<Component<?>> sort(List<Component<?>> components) {
        // Each interface maps to every component that provides it.
        Map<Class<?>, Set<DependencyNode>> providers = new HashMap<>();
        List<DependencyNode> nodes = new ArrayList<>();
        for (Component<?> component : components) {
            DependencyNode node = new DependencyNode(component);
            nodes.add(node);
            for (Class<?> type : component.getProvidedInterfaces()) {
                // Several components may provide one interface; a dependent then depends on all of
                // them.
                if (!providers.containsKey(type)) {
                    providers.put(type, new HashSet<DependencyNode>());
                }
                providers.get(type).add(node);
            }
        }
        for (DependencyNode node : nodes) {
            for (Dependency dependency : node.getComponent().getDependencies()) {
                Set<DependencyNode> found = providers.get(dependency.getAnInterface());
                // A dependency that no component provides adds no edge and is not reported.
                if (found == null) {
                    continue;
                }
                for (DependencyNode provider : found) {
                    node.addDependency(provider);
                    provider.addDependent(node);
                }
            }
        }

        // Takes nodes nothing depends on any more; what is left in the end lies on a cycle.
        Queue<DependencyNode> ready = new LinkedList<>();
        for (DependencyNode node : nodes) {
            if (node.isDependentsEmpty()) {
                ready.add(node);
            }
        }
        List<Component<?>> sorted = new ArrayList<>();
        while (!ready.isEmpty()) {
            DependencyNode node = ready.remove();
            sorted.add(node.getComponent());
            // A dependency becomes ready only after its last dependent is taken, so dependents
            // always come first in sorted.
            for (DependencyNode dependency : node.getDependencies()) {
                dependency.removeDependent(node);
                if (dependency.isDependentsEmpty()) {
                    ready.add(dependency);
                }
            }
        }
        // Leftover nodes still have dependents. Besides the cycle itself, they may include
        // components that a cycle depends on.
        if (sorted.size() != nodes.size()) {
            List<Component<?>> cycle = new ArrayList<>();
            for (DependencyNode node : nodes) {
                if (!node.isDependentsEmpty()) {
                    cycle.add(node.getComponent());
                }
            }
            throw new CyclicDependencyException(cycle);
        }
        // Reversing puts each component after what it depends on. Example: A depends on B, so A is
        // taken first, then B, and the result is B, A.
        Collections.reverse(sorted);
        return sorted;
    }
}
